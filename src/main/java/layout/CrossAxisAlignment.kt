package layout

import androidx.compose.foundation.layout.c_2
import androidx.compose.ui.layout.t_2
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.Alignment as Alignment2

/**
 * Specifies how a layout positions its children on the cross axis.
 */
sealed class CrossAxisAlignment {
    /**
     * Shared instances of the position-independent alignments; none of them keep state.
     */
    companion object {
        val Center: CrossAxisAlignment = CenterAlignment
        val Start: CrossAxisAlignment = StartAlignment
        val End: CrossAxisAlignment = EndAlignment
    }

    internal abstract fun calculate(
        size: Int,
        layoutDirection: LayoutDirection,
        placeable: t_2,
        placeableSize: Int,
    ): Int
    /**
     * Null means no alignment line. Only AlignmentLineAlignment overrides this.
     */
    internal open fun alignmentLine(placeable: t_2): Int? = null

    /**
     * Contains the specified horizontal `alignment` method for positioning the child
     * widget within its available horizontal space.
     */
    data class HorizontalCrossAxisAlignment(val horizontal: Alignment2.Horizontal) : CrossAxisAlignment() {
        override fun calculate(size: Int, layoutDirection: LayoutDirection, placeable: t_2, placeableSize: Int): Int {
            return horizontal.align(0, size, layoutDirection)
        }
    }
    /**
     * Contains the specified vertical `alignment` method for positioning the child
     * widget within its available vertical space.
     */
    data class VerticalCrossAxisAlignment(val vertical: Alignment2.Vertical) : CrossAxisAlignment() {
        override fun calculate(size: Int, layoutDirection: LayoutDirection, placeable: t_2, placeableSize: Int): Int {
            return vertical.align(0, size)
        }
    }
    /**
     * Positions children by the alignment line position reported for each placeable.
     * A child whose line is unspecified is placed at 0.
     */
    internal class AlignmentLineAlignment(line: c_2.a_2) : CrossAxisAlignment() {
        val line: c_2 = line

        override fun calculate(size: Int, layoutDirection: LayoutDirection, placeable: t_2, placeableSize: Int): Int {
            var result = 0
            val value = line.a(placeable)
            // Int.MIN_VALUE marks an unspecified alignment line
            if (value != Int.MIN_VALUE) {
                // Distance from the line to the far edge of the child. For example, a child 40
                // high with its line at 30 gives 10; in Rtl with size 100 that becomes 90.
                result = placeableSize - value
                if (layoutDirection == LayoutDirection.Rtl) {
                    result = size - result
                }
            }
            // An unspecified line (Int.MIN_VALUE) gives 0 in either direction.
            return result
        }

        override fun alignmentLine(placeable: t_2): Int? {
            // Returns the raw value, which may be Int.MIN_VALUE rather than null when the line is
            // unspecified.
            return line.a(placeable)
        }
    }
    /**
     * Places the children in the center of the cross axis.
     */
    internal object CenterAlignment : CrossAxisAlignment() {
        override fun calculate(size: Int, layoutDirection: LayoutDirection, placeable: t_2, placeableSize: Int): Int {
            // Half the available size, without regard to the child's size; integer division
            // truncates, so 101 gives 50.
            return size / 2
        }
    }
    /**
     * Places the children at the start of the cross axis, following the layout direction.
     */
    internal object StartAlignment : CrossAxisAlignment() {
        override fun calculate(size: Int, layoutDirection: LayoutDirection, placeable: t_2, placeableSize: Int): Int {
            return when (layoutDirection) {
                LayoutDirection.Ltr -> 0
                // In Rtl the start is the far edge, mirroring End in Ltr.
                LayoutDirection.Rtl -> size
            }
        }
    }
    /**
     * Places the children at the end of the cross axis, following the layout direction.
     */
    internal object EndAlignment : CrossAxisAlignment() {
        override fun calculate(size: Int, layoutDirection: LayoutDirection, placeable: t_2, placeableSize: Int): Int {
            return when (layoutDirection) {
                LayoutDirection.Ltr -> size
                LayoutDirection.Rtl -> 0
            }
        }
    }
}
