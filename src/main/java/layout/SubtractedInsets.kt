/*
 * Insets equal to the first source minus the second on each side, never below zero, with value
 * equality over both sources in order.
 */
package layout

import androidx.compose.ui.unit.LayoutDirection
import unit.ScreenDensity

internal class SubtractedInsets(private val fst: Insets, private val snd: Insets) : Insets {
    /**
     * Top 48 minus 24 gives 24; top 10 minus 30 would give -20 and is clamped to 0.
     */
    override fun calculateTopPadding(density: ScreenDensity): Int =
        (fst.calculateTopPadding(density) - snd.calculateTopPadding(density)).coerceAtLeast(0)

    override fun calculateLeftPadding(density: ScreenDensity, layoutDirection: LayoutDirection): Int =
        (fst.calculateLeftPadding(density, layoutDirection) - snd.calculateLeftPadding(density, layoutDirection)).coerceAtLeast(0)

    override fun calculateRightPadding(density: ScreenDensity, layoutDirection: LayoutDirection): Int =
        (fst.calculateRightPadding(density, layoutDirection) - snd.calculateRightPadding(density, layoutDirection)).coerceAtLeast(0)

    override fun calculateBottomPadding(density: ScreenDensity): Int =
        (fst.calculateBottomPadding(density) - snd.calculateBottomPadding(density)).coerceAtLeast(0)

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SubtractedInsets) {
            return false
        }
        return other.fst == fst && other.snd == snd
    }

    /**
     * Combines both hashes so operands equal under equals hash alike, while swapping the operands
     * usually changes the hash.
     */
    override fun hashCode() = fst.hashCode() * 31 + snd.hashCode()

    override fun toString() = "($fst - $snd)"
}
