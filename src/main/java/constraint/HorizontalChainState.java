/*
 * Lays out the keys in i0 as a horizontal chain. A first pass calls i() on every reference. A
 * second pass anchors the start of the first reference and links each reference to the one before
 * it. A closing block anchors the end of the last reference. Finally, the bias and the chain style
 * are written only onto the first reference. An empty group sets nothing beyond the first pass.
 */
package constraint;

import androidx.constraintlayout.core.state.State;

import java.util.Iterator;

public final class HorizontalChainState extends ChainState {
    public HorizontalChainState(State state) {
        super(state);
    }

    @Override
    public final void apply() {
        // The i() pass finishes before any linking starts, so no reference gets i() after a
        // neighbour has already been linked to it.
        Iterator<Object> it = this.i0.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            this.h0.a(next).i();
        }
        Iterator<Object> it2 = this.i0.iterator();
        androidx.constraintlayout.core.state.a_2 previous = null;
        androidx.constraintlayout.core.state.a_2 first = null;
        while (it2.hasNext()) {
            Object next = it2.next();
            androidx.constraintlayout.core.state.a_2 current = this.h0.a(next);
            // Only the first reference gets a start anchor. The precedence is N (r), O (q), J (r),
            // K (q), and otherwise r(0). N and O are followed by n(l).p(r), while J and K are
            // followed by n(j).p(p).
            if (first == null) {
                Object target = this.N;
                if (target != null) {
                    current.r(target);
                    current.n(this.l).p(this.r);
                } else {
                    Object fallback = this.O;
                    if (fallback != null) {
                        current.q(fallback);
                        current.n(this.l).p(this.r);
                    } else {
                        Object altTarget = this.J;
                        if (altTarget != null) {
                            current.r(altTarget);
                            current.n(this.j).p(this.p);
                        } else {
                            Object altFallback = this.K;
                            if (altFallback != null) {
                                current.q(altFallback);
                                current.n(this.j).p(this.p);
                            } else {
                                current.r(0);
                            }
                        }
                    }
                }
                first = current;
            }
            // Link each reference to the one before it in the chain
            if (previous != null) {
                // The link runs both ways: l points the previous reference's end at the current
                // a_5, and q points the current start at the previous a_5. With keys A, B and C,
                // this gives A to B, then B to C.
                previous.l(current.a_5);
                current.q(previous.a_5);
            }
            previous = current;
        }
        // After the loop, previous is the last reference. It is null only when i0 is empty. With a
        // single key, the first and last references are the same, so one reference gets both
        // anchors.
        if (previous != null) {
            // The end anchor precedence is P (l), Q (k), L (l), M (k), and otherwise k(0). P and Q
            // add n(m).p(s), while L and M add n(k).p(q).
            Object endTarget = this.P;
            if (endTarget != null) {
                previous.l(endTarget);
                previous.n(this.m).p(this.s);
            } else {
                Object endFallback = this.Q;
                if (endFallback != null) {
                    previous.k(endFallback);
                    previous.n(this.m).p(this.s);
                } else {
                    Object altEndTarget = this.L;
                    if (altEndTarget != null) {
                        previous.l(altEndTarget);
                        previous.n(this.k).p(this.q);
                    } else {
                        Object altEndFallback = this.M;
                        if (altEndFallback != null) {
                            previous.k(altEndFallback);
                            previous.n(this.k).p(this.q);
                        } else {
                            previous.k(0);
                        }
                    }
                }
            }
        }
        // first is null only for an empty group, and nothing remains to set then.
        if (first == null) {
            return;
        }
        float bias = this.bias;
        // As with alignment, h is written only when the bias differs from the neutral 0.5.
        if (bias != 0.5f) {
            first.h = bias;
        }
        // Ordinals 0, 1 and 2 set d to 0, 1 and 2; any other ordinal leaves d untouched. With the
        // default SPREAD, which is ordinal 0 in the library enum, d becomes 0.
        int ordinal = this.chainStyle.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    first.d = 2;
                    return;
                }
                return;
            }
            first.d = 1;
            return;
        }
        first.d = 0;
    }
}
