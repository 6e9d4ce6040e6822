/*
 * Auto-advances a lazy grid on a timer. Every delayMillis the effect scrolls so that the last
 * visible item becomes the first one shown. Once the last item is visible, it alternates between
 * holding that position for one tick and jumping back to item 0.
 */
package com.velnedex.ballybet.casino.lobby.presentation.screens.lobbycomponents.lobbymain.carousel

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.delay

@Composable
fun AutoPlayGridEffectComponent(
    gridState: LazyGridState,
    delayMillis: Long
) {
    // The effect's coroutine captures this flag, so it keeps the hold-then-rewind state between
    // ticks. It starts false, so the first tick at the end of the grid holds rather than rewinds.
    var scrollingForward = false

    LaunchedEffect(gridState) {
        repeat(Int.MAX_VALUE) {
            delay(delayMillis)

            // Takes the last visible item, so each tick moves forward by the visible span. When
            // nothing is laid out, the index falls back to 0.
            val firstVisibleItem = gridState.layoutInfo.visibleItemsInfo.lastOrNull()
            val firstVisibleIndex = firstVisibleItem?.index ?: 0
            val totalItems = gridState.layoutInfo.totalItemsCount

            // For example, with 10 items and indices 0–3 visible, 3 < 9, so item 3 moves to the
            // top. With an empty grid, 0 < -1 fails and the end branch runs.
            if (firstVisibleIndex < totalItems - 1) {
                gridState.scrollToItem(firstVisibleIndex)
            } else {
                // At the end of the grid: alternate between jumping back to the start and staying put
                if (scrollingForward) {
                    gridState.scrollToItem(0)
                    scrollingForward = false
                } else {
                    gridState.scrollToItem(firstVisibleIndex)
                    scrollingForward = true
                }
            }
        }
    }
}
