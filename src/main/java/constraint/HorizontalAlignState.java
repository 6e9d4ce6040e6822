/*
 * Horizontally aligns a group of references. Each key in i0 is resolved through h0, has i() called
 * on it, and then has its start and end edges attached to the configured targets, falling back to
 * 0. An optional bias is then written to the reference.
 */
package constraint;

import androidx.constraintlayout.core.state.State;

import java.util.Iterator;

public final class HorizontalAlignState extends androidx.constraintlayout.core.state.b_2 {
    public float bias;

    public HorizontalAlignState(State state) {
        super(state);
    }

    @Override
    public final void apply() {
        // i0 holds the group's keys, and h0.a turns each key into the reference it configures.
        Iterator<Object> it = this.i0.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            androidx.constraintlayout.core.state.a_2 reference = this.h0.a(next);
            reference.i();
            Object target = this.N;
            // The start edge tries N through r first, then O through q; if both are null, the
            // start edge is set with r(0).
            if (target != null) {
                reference.r(target);
            } else {
                Object fallback = this.O;
                if (fallback != null) {
                    reference.q(fallback);
                } else {
                    reference.r(0);
                }
            }
            // The end edge follows the same precedence: P through l, then Q through k, otherwise
            // k(0).
            Object endTarget = this.P;
            if (endTarget != null) {
                reference.l(endTarget);
            } else {
                Object endFallback = this.Q;
                if (endFallback != null) {
                    reference.k(endFallback);
                } else {
                    reference.k(0);
                }
            }
            float bias = this.bias;
            // 0.5 counts as "no bias", so h is written only for other values. This field is never
            // initialised here, so it starts at 0.0, which differs from 0.5, and h becomes 0
            // unless a caller sets bias.
            if (bias != 0.5f) {
                reference.h = bias;
            }
        }
    }
}
