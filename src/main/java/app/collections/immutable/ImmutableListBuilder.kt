/*
 * Declares a list interface extending ImmutableList. Its add, remove and set operations return a
 * PersistentList as their result, and build yields a PersistentVectorBuilder.
 */
package app.collections.immutable

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.PersistentVectorBuilder

interface PersistentList<E> : ImmutableList<E> {
    fun removeAt(index: Int): PersistentList<E>

    fun remove(element: E): PersistentList<E>

    fun removeAll(elements: Collection<E>): PersistentList<E>

    fun add(index: Int, element: E): PersistentList<E>

    fun add(element: E): PersistentList<E>

    fun addAll(elements: Collection<E>): PersistentList<E>

    fun set(index: Int, element: E): PersistentList<E>

    fun build(): PersistentVectorBuilder<E>

    fun filterOut(predicate: (E) -> Boolean): PersistentList<E>
}
