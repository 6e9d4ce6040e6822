/*
 * Holder of a row's solver variables and two ObjectPool references, both null initially.
 */
package solver;

import androidx.constraintlayout.core.SolverVariable;

public final class SolverRow {
    public SolverVariable[] variables;
    public ObjectPool left = null;
    public ObjectPool right = null;
}
