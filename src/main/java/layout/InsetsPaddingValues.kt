package layout

import androidx.compose.ui.unit.LayoutDirection
import unit.ScreenDensity

/**
 * Padding values based on [Insets].
 *
 * @property insets Underlying source for padding values
 * @property density Screen density that converts int padding values to dp values
 */
internal data class InsetsPaddingValues(
    private val insets: Insets,
    private val density: ScreenDensity
) : PaddingProvider {
    /**
     * Each side is computed and converted to dp with the same density. As a data class, two
     * instances are equal only if the density is equal too.
     */
    override fun calculateTopPadding(): Float = density.toDp(insets.calculateTopPadding(density))

    override fun calculateLeftPadding(layoutDirection: LayoutDirection): Float =
        density.toDp(insets.calculateLeftPadding(density, layoutDirection))

    override fun calculateRightPadding(layoutDirection: LayoutDirection): Float =
        density.toDp(insets.calculateRightPadding(density, layoutDirection))

    override fun calculateBottomPadding(): Float = density.toDp(insets.calculateBottomPadding(density))
}
