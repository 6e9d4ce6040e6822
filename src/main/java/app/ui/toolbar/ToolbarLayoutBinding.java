/*
 * Holds the root ConstraintLayout and its MaterialToolbar as final non-null fields set once in the
 * constructor, giving direct access to both views.
 */
package app.ui.toolbar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;

public final class ToolbarLayoutBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialToolbar toolbar;

    public ToolbarLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialToolbar toolbar)
    {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }
}
