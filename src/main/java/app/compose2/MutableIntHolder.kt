/*
 * Holds one mutable Int that callers share and change in place; toString adds the hash code in
 * hex.
 */
package app.compose2

class MutableIntHolder(
    @JvmField
    var element: Int = 0
) {
    override fun toString(): String {
        return "IntRef(element = $element)@${hashCode().toString(16)}"
    }
}
