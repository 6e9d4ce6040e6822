/*
 * Declares a read-only set whose add and remove return a PersistentSet.
 */
package app.collections.immutable

import app.collections.PersistentSet

internal interface ImmutableSet<E> : Set<E> {
    fun remove(element: E): PersistentSet<E>

    fun add(element: E): PersistentSet<E>
}
