/*
 * Vertically aligns a group of references. Each key in i0 is resolved through h0, has j() called
 * on it, and then has its top and bottom edges attached to the configured targets, falling back to
 * 0. An optional bias is then written to the reference.
 */
package constraint;

import androidx.constraintlayout.core.state.State;

import java.util.Iterator;

public final class VerticalAlignState extends androidx.constraintlayout.core.state.b_2 {
    public float bias;

    public VerticalAlignState(State state) {
        super(state);
    }

    @Override
    public final void apply() {
        Iterator<Object> it = this.i0.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            // h0.a turns each key from i0 into the reference it configures.
            androidx.constraintlayout.core.state.a_2 reference = this.h0.a(next);
            reference.j();
            Object target = this.R;
            // The top edge tries R through t first, then S through s; if both are null, it is set
            // with t(0).
            if (target != null) {
                reference.t(target);
            } else {
                Object fallback = this.S;
                if (fallback != null) {
                    reference.s(fallback);
                } else {
                    reference.t(0);
                }
            }
            // The bottom edge tries T through g, then U through f, otherwise f(0).
            Object endTarget = this.T;
            if (endTarget != null) {
                reference.g(endTarget);
            } else {
                Object endFallback = this.U;
                if (endFallback != null) {
                    reference.f(endFallback);
                } else {
                    reference.f(0);
                }
            }
            float bias = this.bias;
            // Only a bias other than 0.5 is written, here into i. The field starts at 0.0 when
            // never set, so i becomes 0 in that case.
            if (bias != 0.5f) {
                reference.i = bias;
            }
        }
    }
}
