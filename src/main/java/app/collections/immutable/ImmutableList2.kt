package app.collections.immutable

import checks.RangeChecks

interface ImmutableList<out E> : List<E> {
    class SubImmutableList<E>(
        val source: ImmutableList<E>,
        val offset: Int,
        toIndex: Int
    ) : AbstractList<E>(), ImmutableList<E> {

        init {
            // Checked before size is set, so size is never negative.
            RangeChecks.checkRangeIndexes(offset, toIndex, source.size)
        }

        override val size: Int = toIndex - offset

        override fun get(index: Int): E {
            RangeChecks.checkElementIndex(index, size)
            return source[offset + index]
        }

        override fun subList(fromIndex: Int, toIndex: Int): List<E> {
            RangeChecks.checkRangeIndexes(fromIndex, toIndex, size)
            // Indices map back onto the original source, so views never nest. Example: offset 2,
            // subList(1, 3) reads source 3 until 5.
            return SubImmutableList(source, offset + fromIndex, offset + toIndex)
        }
    }
}
