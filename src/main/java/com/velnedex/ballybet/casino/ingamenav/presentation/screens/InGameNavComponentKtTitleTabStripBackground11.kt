/*
 * Draw lambda that paints a horizontal accent line at y equal to smallSpacing, running from x 0 to
 * the given width converted to pixels, with a stroke of borderWidth.
 */
package com.velnedex.ballybet.casino.ingamenav.presentation.screens

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import graphics.ColorDefaults

internal class InGameNavComponentKtTitleTabStripBackground11(
    private val width: Dp
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        val lineY = with(drawScope) { smallSpacing.dp.toPx() }
        // The selected tab's bar is centred on this same y, so the bar sits over the line.
        drawScope.drawLine(
            color = ColorDefaults.accent,
            start = androidx.compose.ui.geometry.Offset(0f, lineY),
            end = androidx.compose.ui.geometry.Offset(with(drawScope) { width.toPx() }, lineY),
            strokeWidth = with(drawScope) { borderWidth.dp.toPx() }
        )
    }
}
