/*
 * Lays out the keys in i0 as a vertical chain. Every reference first gets j(); then the first
 * reference is anchored at the top, each reference is linked to the one before it, and the last
 * reference is anchored at the bottom. Bias and style go onto the first reference as i and e.
 */
package constraint;

import androidx.constraintlayout.core.state.State;

import java.util.Iterator;

public final class VerticalChainState extends ChainState {
    public VerticalChainState(State state) {
        super(state);
    }

    @Override
    public final void apply() {
        // All j() calls finish before any linking, so no reference gets j() after it has been
        // linked.
        Iterator<Object> it = this.i0.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            this.h0.a(next).j();
        }
        Iterator<Object> it2 = this.i0.iterator();
        androidx.constraintlayout.core.state.a_2 previous = null;
        androidx.constraintlayout.core.state.a_2 first = null;
        while (it2.hasNext()) {
            Object next = it2.next();
            androidx.constraintlayout.core.state.a_2 current = this.h0.a(next);
            // The top anchor is used only on the first reference. R goes through t and S through
            // s, both followed by n(n).p(t); otherwise t(0) is used. Unlike the horizontal chain,
            // there are no alternate targets.
            if (first == null) {
                Object target = this.R;
                if (target != null) {
                    current.t(target);
                    current.n(this.n).p(this.t);
                } else {
                    Object fallback = this.S;
                    if (fallback != null) {
                        current.s(fallback);
                        current.n(this.n).p(this.t);
                    } else {
                        current.t(0);
                    }
                }
                first = current;
            }
            // Link each reference to the one before it in the chain
            if (previous != null) {
                // g points the previous reference's bottom at the current a_5, and s points the
                // current top back at the previous a_5.
                previous.g(current.a_5);
                current.s(previous.a_5);
            }
            previous = current;
        }
        if (previous != null) {
            // The last reference is anchored at T through g or at U through f, each followed by
            // n(o).p(u); otherwise f(0) is used.
            Object endTarget = this.T;
            if (endTarget != null) {
                previous.g(endTarget);
                previous.n(this.o).p(this.u);
            } else {
                Object endFallback = this.U;
                if (endFallback != null) {
                    previous.f(endFallback);
                    previous.n(this.o).p(this.u);
                } else {
                    previous.f(0);
                }
            }
        }
        if (first == null) {
            return;
        }
        float bias = this.bias;
        if (bias != 0.5f) {
            first.i = bias;
        }
        // Ordinals 0, 1 and 2 set e to the same number, and any other ordinal leaves e unchanged;
        // the default SPREAD gives 0.
        int ordinal = this.chainStyle.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    first.e = 2;
                    return;
                }
                return;
            }
            first.e = 1;
            return;
        }
        first.e = 0;
    }
}
