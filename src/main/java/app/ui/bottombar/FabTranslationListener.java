/*
 * Listener whose callback a sets the FAB's X translation from the BottomAppBar for the stored
 * offset, then hands fab.k a nested listener and true.
 */
package app.ui.bottombar;

import androidx.annotation.NonNull;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FabTranslationListener extends FloatingActionButton.OnVisibilityChangedListener {
    public final BottomAppBar bottomAppBar;
    public final int fabOffset;

    public FabTranslationListener(BottomAppBar bar, int fabOffset) {
        this.bottomAppBar = bar;
        this.fabOffset = fabOffset;
    }

    @Override
    public final void a(@NonNull FloatingActionButton fab) {
        // fabOffset is the value captured at construction, so the bar computes the translation for
        // that offset, not for any later one.
        fab.setTranslationX(this.bottomAppBar.getFabTranslationX(this.fabOffset));
        fab.k(new FloatingActionButton.OnVisibilityChangedListener() {
            @Override
            public final void b() {
                int i = BottomAppBar.G0;
            }
        }, true);
    }
}
