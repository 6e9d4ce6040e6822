package app.resources.util

import android.graphics.Color

/**
 * Reads the colours the lobby's backend sends ("#rrggbb", "#aarrggbb" or a colour name).
 */
object ColorUtil {
    /** The colour as an Android colour int, or null when the text is not a colour. */
    fun parseColor(color: String): Int? = runCatching { Color.parseColor(color) }.getOrNull()
}
