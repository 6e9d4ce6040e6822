/*
 * Packages a carousel's items as a LazyGridScope builder, so an instance can be passed where a
 * grid content lambda is expected. Each item becomes one cell drawn by itemContent.
 */
package com.velnedex.ballybet.casino.lobby.presentation.screens.lobbycomponents.lobbymain.carousel

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class CarouselLayoutContent(
    private val items: List<Any>,
    private val itemContent: @Composable (Any, width: Dp) -> Unit,
    private val spacing: Float
) : (LazyGridScope) -> Unit {

    override fun invoke(grid: LazyGridScope) {
        grid.items(items) { item ->
            val width = spacing.dp

            itemContent(item, width)
        }
    }
}
