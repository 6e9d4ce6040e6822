/*
 * Lays out a list of items in a lazy grid of fixed height that the user cannot scroll, so its
 * position changes only through the caller's gridState. Each item sits in a row behind a spacer,
 * and the caller draws the item itself through content.
 */
package com.velnedex.ballybet.casino.lobby.presentation.screens.lobbycomponents.lobbymain.carousel

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun CarouselLayout(
    gridState: LazyGridState,
    leftPadding: Float,
    rightPadding: Float,
    visibleItems: List<Any?>,
    enabled: Boolean,
    rows: Int = 1,
    content: @Composable (Any?) -> Unit,
) {
    // When enabled, the left spacer shrinks to 95 percent, so 20 becomes 19 dp; otherwise the
    // value is used as given.
    val calculatedLeftPadding = if (enabled) (leftPadding * 0.95).toFloat() else leftPadding

    // The rows argument sets the number of grid columns, and rightPadding sets the grid height in
    // dp.
    LazyVerticalGrid(
        columns = GridCells.Fixed(rows),
        modifier = Modifier
            .height(rightPadding.dp)
            .fillMaxWidth(1f),
        state = gridState,
        userScrollEnabled = false
    ) {
        items(visibleItems) { item ->
            Row {
                Spacer(modifier = Modifier.width(calculatedLeftPadding.dp))
                content(item)
            }
        }
    }
}
