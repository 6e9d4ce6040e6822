/*
 * Compares dotted version strings segment by segment. It returns -1 when the first is higher, 1
 * when the second is higher and 0 when they are equal, which is the reverse of the usual
 * comparator sign.
 */
package app.util

fun compareVersions(first: String, second: String): Int {
    val firstArray: MutableList<String> = ArrayList(first.split("."))
    val secondArray: MutableList<String> = ArrayList(second.split("."))
    // Pads the shorter version with zero segments, so 1.2 and 1.2.0 compare equal.
    if (firstArray.size != secondArray.size) {
        if (firstArray.size > secondArray.size) {
            val n = firstArray.size - secondArray.size
            for (i in 0 until n) {
                secondArray.add("0")
            }
        } else {
            val n = secondArray.size - firstArray.size
            for (i in 0 until n) {
                firstArray.add("0")
            }
        }
    }
    for (i in firstArray.indices) {
        // Non-digit characters are dropped before parsing, so comparing 1.10 with 1.9 compares 10
        // with 9 and returns -1. A segment with no digits becomes empty, and toInt then throws
        // NumberFormatException.
        val temp1 = firstArray[i].filter { it.isDigit() }.toInt()
        val temp2 = secondArray[i].filter { it.isDigit() }.toInt()
        if (temp1 != temp2) {
            return if (temp1 > temp2) -1 else 1
        }
    }
    return 0
}
