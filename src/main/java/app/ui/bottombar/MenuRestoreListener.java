/*
 * Animator listener that acts only when its animation ends without being cancelled. It then
 * inflates any pending menu into the BottomAppBar before translating the action menu view. A
 * cancel sets a flag, because Animator still calls onAnimationEnd after onAnimationCancel.
 */
package app.ui.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class MenuRestoreListener extends AnimatorListenerAdapter {
    public final ActionMenuView actionMenuView;
    public final BottomAppBar bottomAppBar;
    public boolean cancelled;
    public final boolean animateIn;
    public final int menuId;

    public MenuRestoreListener(BottomAppBar bar, ActionMenuView actionMenuView, int menuId, boolean animateIn) {
        this.bottomAppBar = bar;
        this.actionMenuView = actionMenuView;
        this.menuId = menuId;
        this.animateIn = animateIn;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        this.cancelled = true;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        if (!this.cancelled) {
            int pendingMenu = this.bottomAppBar.pendingMenuResId;
            // A pending id of 0 means no menu is queued. For example, pendingMenuResId 0 leaves
            // the menu untouched and passes false. A nonzero id is reset to 0 before inflating, so
            // that menu is inflated only once.
            boolean shouldCropFabCornersBeforeAnimating = pendingMenu != 0;
            if (pendingMenu != 0) {
                this.bottomAppBar.pendingMenuResId = 0;
                this.bottomAppBar.getMenu().clear();
                this.bottomAppBar.inflateMenu(pendingMenu);
            }
            this.bottomAppBar.translateActionMenuView(this.actionMenuView, this.menuId, this.animateIn, shouldCropFabCornersBeforeAnimating);
        }
    }
}
