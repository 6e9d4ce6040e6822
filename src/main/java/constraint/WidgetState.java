/*
 * Constraint state backed by a core widget that is created lazily through u(). n and o return the
 * state itself, so calls can be chained.
 */
package constraint;

import androidx.constraintlayout.core.state.State;

public final class WidgetState extends androidx.constraintlayout.core.state.b_2 {
    public androidx.constraintlayout.core.widgets.a_2 widget;

    public WidgetState(State state) {
        super(state);
    }

    @Override
    public final void apply() {
        u();
        throw null;
    }

    @Override
    public final androidx.constraintlayout.core.state.a_2 n(int i) {
        // The argument is ignored, and the state itself is returned.
        return this;
    }

    @Override
    public final androidx.constraintlayout.core.state.a_2 o(Comparable comparable) {
        // Forwards the key to h0.b, then returns this state for chaining.
        this.h0.b(comparable);
        return this;
    }

    @Override
    public final facade.WidgetFacade u() {
        // The widget is built on the first u() call, and later calls return the same instance.
        if (this.widget == null) {
            this.widget = new androidx.constraintlayout.core.widgets.a_2();
        }
        return this.widget;
    }
}
