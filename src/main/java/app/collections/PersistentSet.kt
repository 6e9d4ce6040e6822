/*
 * Keeps an insertion-ordered immutable set as a doubly linked chain stored inside a persistent
 * hash map. Each element maps to Links holding its neighbours, while first and last mark the two
 * ends, with Placeholder standing for a missing neighbour. Every add or remove returns a new set
 * built on an updated map, and the iterator walks from first along the next links.
 */
package app.collections

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMap
import app.collections.immutable.ImmutableSet
import app.sentinel.Placeholder

/**
 * Persistent (immutable) Set implementation with the insertion order.
 */
internal class PersistentSet<E> private constructor(
    private val first: Any?,
    private val last: Any?,
    private val map: PersistentHashMap<E, Links>
) : AbstractSet<E>(), ImmutableSet<E> {

    override fun add(element: E): PersistentSet<E> {
        if (map.containsKey(element)) return this
        // On an empty set the lone element becomes both first and last.
        if (isEmpty()) return PersistentSet(element, element, map.put(element, Links()))
        val lastElement = last as E
        val lastLinks = map[lastElement]!!
        val lastWithLink = map.put(lastElement, Links(lastLinks.prev, element))
        val newMap = lastWithLink.put(element, Links(lastElement, Placeholder))
        return PersistentSet(first, element, newMap)
    }

    override fun contains(element: E): Boolean = map.containsKey(element)

    override val size: Int
        get() = map.size

    override fun iterator(): Iterator<E> = PersistentSetIterator(map, first)

    override fun remove(element: E): PersistentSet<E> {
        val links = map[element] ?: return this // no such element
        var newMap = map.remove(element)

        // Removing b from a,b,c relinks a to c; removing the first element makes its next the new
        // first.
        val newFirst = if (links.prev !== Placeholder) {
            val prevLinks = newMap[links.prev as E]!!
            newMap = newMap.put(links.prev as E, Links(prevLinks.prev, links.next))
            first
        } else links.next

        val newLast = if (links.next !== Placeholder) {
            val nextLinks = newMap[links.next as E]!!
            newMap = newMap.put(links.next as E, Links(links.prev, nextLinks.next))
            last
        } else links.prev

        return PersistentSet(newFirst, newLast, newMap)
    }

    companion object {
        val EMPTY: PersistentSet<Any?> = PersistentSet(Placeholder, Placeholder, PersistentHashMap.emptyOf())
    }

}
