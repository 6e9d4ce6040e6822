/*
 * Base for the chain helpers. It starts with a bias of 0.5 and the SPREAD style, and subclasses
 * read both when they apply the chain.
 */
package constraint;

import androidx.constraintlayout.core.state.State;

public class ChainState extends androidx.constraintlayout.core.state.b_2 {
    public final float bias;
    public State.Chain chainStyle;

    public ChainState(State state) {
        super(state);
        this.bias = 0.5f;
        this.chainStyle = State.Chain.SPREAD;
    }
}
