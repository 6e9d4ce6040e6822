/*
 * A value type that pairs a linearity code with a subpixel-positioning flag. It defines two
 * presets, Static and Animated, and equality compares both fields.
 */
package app.text.style

class TextMotion(
    val linearity: Int,
    val subpixelTextPositioning: Boolean,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextMotion) return false
        if (linearity != other.linearity) return false
        if (subpixelTextPositioning != other.subpixelTextPositioning) return false
        return true
    }

    override fun hashCode(): Int {
        var result = linearity
        result = 31 * result + subpixelTextPositioning.hashCode()
        return result
    }

    override fun toString(): String {
        // The when compares with equals, so any instance whose fields match a preset prints that
        // preset's name. Any other combination prints Invalid.
        return when (this) {
            Static -> "TextMotion.Static"
            Animated -> "TextMotion.Animated"
            else -> "Invalid"
        }
    }

    companion object {
        val Static: TextMotion = TextMotion(
            linearity = 2,
            subpixelTextPositioning = false
        )

        val Animated: TextMotion = TextMotion(
            linearity = 1,
            subpixelTextPositioning = true
        )
    }
}
