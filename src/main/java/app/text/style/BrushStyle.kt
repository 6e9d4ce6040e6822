/*
 * A text foreground style that paints with a shader brush at a given alpha, not a solid color.
 * Equality and hashing use only the brush and the alpha.
 */
package app.text.style

import androidx.compose.ui.text.style.TextForegroundStyle
import graphics.ColorDefaults
import androidx.compose.ui.graphics.Brush as PaintBrush
import androidx.compose.ui.graphics.ShaderBrush as ShaderPaintBrush

class BrushStyle(
    val value: ShaderPaintBrush,
    override val alpha: Float,
) : TextForegroundStyle {
    /**
     * A brush style has no solid color, so it reports the unspecified default.
     */
    override val color: Long
        get() = ColorDefaults.Unspecified

    override val brush: PaintBrush
        get() = value

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BrushStyle) return false
        if (value != other.value) return false
        // compareTo treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==, which
        // keeps this check consistent with hashCode.
        if (alpha.compareTo(other.alpha) != 0) return false
        return true
    }

    override fun hashCode(): Int {
        var result = value.hashCode()
        result = 31 * result + alpha.hashCode()
        return result
    }

    override fun toString(): String {
        return "BrushStyle(value=$value, alpha=$alpha)"
    }
}
