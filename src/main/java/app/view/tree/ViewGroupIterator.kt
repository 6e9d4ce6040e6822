/*
 * Exposes a ViewGroup's children as a mutable iterator by index, rereading childCount on every
 * hasNext.
 */
package app.view.tree

import android.view.View
import android.view.ViewGroup

class ViewGroupIterator(
    val parent: ViewGroup
) : MutableIterator<View> {
    private var index = 0

    override fun hasNext(): Boolean = index < parent.childCount

    override fun next(): View {
        val result = parent.getChildAt(index++)
        if (result == null) {
            throw IndexOutOfBoundsException()
        }
        return result
    }

    override fun remove() {
        // Decrementing first removes the child last returned, and the index then points at the
        // child that shifts down into its slot.
        parent.removeViewAt(--index)
    }
}
