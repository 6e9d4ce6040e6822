/*
 * Draw lambda that paints a rounded accent bar under a tab, sized to the width held in the shared
 * IntRef, and only for the tab whose index matches the route's selected category index.
 */
package com.velnedex.ballybet.casino.ingamenav.presentation.screens

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import graphics.ColorDefaults
import kotlin.jvm.internal.Ref
import app.navigation4.Route

internal class InGameNavComponentKtTabStripItem31(
    private val selectedIndex: Int,
    private val tabInfo: Route.Main,
    private val tabWidth: Ref.IntRef
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        // Unselected tabs draw nothing, so only one tab shows the bar.
        if (selectedIndex != tabInfo.selectedCategoryIndex) {
            return
        }
        // The bar is centred on the smallSpacing line, the same y the strip background draws its
        // line at, e.g. smallSpacing 8 and iconPadding 4 at density 1 give top 6 and height 4,
        // spanning 6 to 10.
        val rectTop = with(drawScope) { smallSpacing.dp.toPx() }
        val height = with(drawScope) { iconPadding.dp.toPx() }
        val radius = with(drawScope) { cornerRadius.dp.toPx() }
        // Until the size callback has stored a width, tabWidth.element is 0 and the bar has zero
        // width.
        drawScope.drawRoundRect(
            color = ColorDefaults.accent,
            topLeft = androidx.compose.ui.geometry.Offset(0f, rectTop - height / 2),
            size = androidx.compose.ui.geometry.Size(tabWidth.element.toFloat(), height),
            cornerRadius = androidx.compose.ui.geometry.CornerRadius(radius, radius)
        )
    }
}
