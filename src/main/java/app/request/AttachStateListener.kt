package app.request

import android.view.View

/**
 * The listener that getAttachListener keeps in a view's tag: follows whether the view is attached
 * to a window.
 */
class AttachStateListener : View.OnAttachStateChangeListener {
    var isAttached = false
        private set

    override fun onViewAttachedToWindow(v: View) {
        isAttached = true
    }

    override fun onViewDetachedFromWindow(v: View) {
        isAttached = false
    }
}
