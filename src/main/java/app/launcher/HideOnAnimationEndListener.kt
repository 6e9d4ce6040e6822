/*
 * Makes the given view group invisible once the animation it listens to ends; invisible keeps the
 * view's layout space.
 */
package app.launcher

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewGroup

class HideOnAnimationEndListener(val view: ViewGroup) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        view.visibility = View.INVISIBLE
    }
}
