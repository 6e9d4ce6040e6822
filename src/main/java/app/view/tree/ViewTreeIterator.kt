package app.view.tree

/**
 * Depth-first iterator: every element returned by [next] is passed to [expander], and when that
 * yields a non-empty iterator its elements are visited before the remaining siblings.
 */
class ViewTreeIterator<T>(
    rootIterator: ViewGroupIterator,
    private val expander: (T) -> Iterator<T>?
) : Iterator<T> {
    /**
     * The cast only holds when T is View or a supertype of it, because the root iterator yields
     * Views.
     */
    @Suppress("UNCHECKED_CAST")
    private var current: Iterator<T> = rootIterator as Iterator<T>
    /**
     * Holds the parent-level iterators that were paused while a child level is being walked; the
     * innermost is last.
     */
    private val stack = mutableListOf<Iterator<T>>()

    override fun hasNext(): Boolean = current.hasNext()

    override fun next(): T {
        val result = current.next()
        val nextChild = expander(result)
        // An empty child iterator is not pushed, so current always has an element left or the
        // stack is empty.
        if (nextChild != null && nextChild.hasNext()) {
            stack.add(current)
            current = nextChild
        } else {
            // Climb back up to the nearest parent level that still has elements left.
            while (!current.hasNext() && stack.isNotEmpty()) {
                current = stack.last()
                stack.removeLast()
            }
        }
        return result
    }
}
