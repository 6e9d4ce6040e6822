/*
 * Animator listener bound to one BottomAppBar passed at construction. It overrides only
 * onAnimationStart, leaving every other callback as the empty AnimatorListenerAdapter default.
 */
package app.ui.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BottomAppBarAnimatorListener extends AnimatorListenerAdapter {
    public final BottomAppBar bottomAppBar;

    public BottomAppBarAnimatorListener(BottomAppBar bar) {
        this.bottomAppBar = bar;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        // Always fails with a NullPointerException.
        throw null;
    }
}
