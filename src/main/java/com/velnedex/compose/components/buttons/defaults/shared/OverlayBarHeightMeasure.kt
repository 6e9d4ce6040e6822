/*
 * Layout callback that converts a measured node's pixel height to Dp and writes it into shared
 * state, so that composables reading that state recompose with the new height.
 */
package com.velnedex.compose.components.buttons.defaults.shared

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

internal class OverlayBarHeightMeasure(
    private val density: Density,
    private val heightDp: MutableState<Dp>
) : (LayoutCoordinates) -> Unit {

    override fun invoke(coordinates: LayoutCoordinates) {
        with(density) {
            // The density does the pixel-to-Dp conversion, e.g. 96 px at density 2 gives 48 dp.
            heightDp.value = coordinates.size.height.toDp()
        }
    }
}
