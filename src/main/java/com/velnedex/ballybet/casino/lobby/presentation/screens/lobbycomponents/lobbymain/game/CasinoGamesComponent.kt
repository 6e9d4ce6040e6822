/*
 * Lays out a flat list of games in a vertical grid with a fixed number of columns, and each game
 * spans as many columns as its size width asks for, or one when it has no size. Each cell is drawn
 * by CasinoGameComponent, and every index is shifted by gameIndexOffset so numbering can continue
 * from earlier games.
 */
package com.velnedex.ballybet.casino.lobby.presentation.screens.lobbycomponents.lobbymain.game

import app.lobby.presentation.JackpotSubscriptionInputs

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import app.data.model.GameEntity
import app.colors.AppSpacing

import com.velnedex.compose.theme.AppTheme

@Composable
fun CasinoGamesComponent(
    games: List<GameEntity>,
    gameInputs: JackpotSubscriptionInputs,
    gameSpacing: Float,
    gameIndexOffset: Int,
    bingoGameInputs: JackpotSubscriptionInputs? = null,
    gridColumns: Int = 1
) {
    val state = rememberLazyGridState()
    // heightIn bounds the grid's height, with AppSpacing.horizontal as the minimum and
    // AppSpacing.vertical as the maximum.
    val modifier = Modifier
        .fillMaxWidth()
        .heightIn(AppSpacing.horizontal, AppSpacing.vertical)
        .padding(AppTheme.contentPadding)

    LazyVerticalGrid(
        columns = GridCells.Fixed(gridColumns),
        modifier = modifier,
        state = state,
    ) {
        itemsIndexed(
            items = games,
            // Each game spans as many grid cells as its size asks for
            span = { _, game ->
                GridItemSpan(game.size?.width ?: 1)
            },
            itemContent = { index, item ->
                if (item.isVisible) {
                    // Hidden games still take their grid slot and span but draw nothing, and since
                    // the index counts them too, it can differ from the carousel, which numbers
                    // only visible games.
                    CasinoGameComponent(
                        game = item,
                        gameInputs = gameInputs,
                        gameWidth = gameSpacing,
                        index = index + gameIndexOffset,
                        bingoGameInputs = bingoGameInputs
                    )
                }
            }
        )
    }
}
