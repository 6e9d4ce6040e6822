/*
 * Walks a persistent set's elements in insertion order by following each element's next link from
 * the first one, stopping after map.size steps.
 */
package app.collections

import java.util.ConcurrentModificationException
import java.util.NoSuchElementException

internal class PersistentSetIterator<E>(
    private val map: Map<E, Links>,
    private var next: Any?
) : Iterator<E> {

    private var index = 0

    /**
     * The element count, not the Placeholder end marker, ends iteration.
     */
    override fun hasNext(): Boolean = index < map.size

    override fun next(): E {
        if (!hasNext()) throw NoSuchElementException()
        val curNext = next
        index++
        val links = map[next as E]
            ?: throw ConcurrentModificationException("Hash code of an element ($next) has changed after it was added to the persistent set.")
        next = links.next
        return curNext as E
    }

}
