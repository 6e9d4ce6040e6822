package hashing

import androidx.compose.ui.graphics.Color

/** One step of a 31-multiplier hash chain over colour properties. */
object HashUtils {
    fun combine(value: Color, result: Int, multiplier: Int): Int = (value.hashCode() + result) * multiplier
}
