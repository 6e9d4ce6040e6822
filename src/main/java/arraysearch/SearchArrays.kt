package arraysearch

/**
 * Shared empty arrays and binary search helpers that only look at the first
 * `size` elements of an array, so arrays larger than their data can be searched.
 */
internal object SearchArrays {

    @JvmField
    val emptyObjects = arrayOf<Any>()
    @JvmField
    val emptyLongs = longArrayOf()
    @JvmField
    val emptyInts = intArrayOf()

    /**
     * Searches the sorted first [size] elements of [array] for [value].
     * Returns the index of [value], or the bitwise complement of the index
     * where it would be inserted if it is absent.
     */
    internal fun binarySearchInts(array: IntArray, size: Int, value: Int): Int {
        // Only indices below size are read, so elements past it may hold anything; size 0 returns
        // -1 without touching the array.
        var low = 0
        var high = size - 1//inclusive
        while (low <= high) {
            // Unsigned shift halves the sum correctly even if low + high overflows Int.
            val mid = (low + high).ushr(1)
            val midVal = array[mid]

            if (midVal < value) low = mid + 1
            else if (midVal > value) high = mid - 1
            else return mid//exact found
        }
        // Complement of insertion point, always negative: inserting before index 0 gives -1,
        // before index 3 gives -4.
        return low.inv()//not found place
    }

    /**
     * Same as [binarySearchInts], for long arrays.
     */
    internal fun binarySearchLongs(array: LongArray, size: Int, value: Long): Int {
        var low = 0
        var high = size - 1//inclusive
        while (low <= high) {
            // Same overflow-safe midpoint as the int version.
            val mid = (low + high).ushr(1)
            val midVal = array[mid]

            if (midVal < value) low = mid + 1
            else if (midVal > value) high = mid - 1
            else return mid//exact found
        }
        // Caller recovers the insertion index with inv() on a negative result.
        return low.inv()//not found place
    }
}
