/*
 * Makes a view visible, then slides it up by its height into place over 500 ms.
 */
package app.view

import android.view.View
import android.view.animation.TranslateAnimation

fun View.slideIn() {
    visibility = View.VISIBLE
    val animate = TranslateAnimation(0f, 0f, height.toFloat(), 0f).apply {
        duration = 500
        fillAfter = true
    }
    startAnimation(animate)
}
