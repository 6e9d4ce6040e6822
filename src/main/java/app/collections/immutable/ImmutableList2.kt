/*
 * Provides a read-only view over a range of an ImmutableList, with the bounds checks of
 * AbstractList. Each view index maps to the source by adding the offset.
 */
package app.collections.immutable

/** The index checks of kotlin.collections.AbstractList, which keeps its own internal. */
private object RangeChecks {
    fun checkElementIndex(index: Int, size: Int) {
        if (index < 0 || index >= size) throw IndexOutOfBoundsException("index: $index, size: $size")
    }

    fun checkRangeIndexes(fromIndex: Int, toIndex: Int, size: Int) {
        if (fromIndex < 0 || toIndex > size) throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
        if (fromIndex > toIndex) throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
    }
}

interface ImmutableList<out E> : List<E> {
    class SubImmutableList<E>(
        val source: ImmutableList<E>,
        val offset: Int,
        toIndex: Int
    ) : AbstractList<E>(), ImmutableList<E> {

        init {
            RangeChecks.checkRangeIndexes(offset, toIndex, source.size)
        }

        override val size: Int = toIndex - offset

        override fun get(index: Int): E {
            RangeChecks.checkElementIndex(index, size)
            // For example, with offset 3, index 1 reads source[4].
            return source[offset + index]
        }

        override fun subList(fromIndex: Int, toIndex: Int): List<E> {
            RangeChecks.checkRangeIndexes(fromIndex, toIndex, size)
            // Views never nest: the bounds shift onto the same source, so a view at offset 2 asked
            // for 1..3 spans source 3..5.
            return SubImmutableList(source, offset + fromIndex, offset + toIndex)
        }
    }
}
