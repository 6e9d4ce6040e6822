/*
 * Renders one bingo game tile for wide layouts as a clickable column. The game image sits on top
 * and WideBingoDetailsComponent sits below it. The image box rounds only its top corners and the
 * details box rounds only its bottom corners, so the two read as one rounded card. A click reports
 * the game and its index to the supplied inputs.
 */
package com.velnedex.ballybet.casino.lobby.presentation.screens.lobbycomponents.lobbymain.game.bingo.wide

import app.lobby.presentation.JackpotSubscriptionInputs
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import com.velnedex.compose.components.ImageWrapper
import com.velnedex.compose.theme.AppTheme
import app.data.model.GameEntity

@Composable
fun WideBingoGameComponent(game: GameEntity.BingoGameEntity,
             modifier: Modifier,
             inputs: JackpotSubscriptionInputs,
             index: Int,
             color: Color){
    // The caller's modifier comes first, so its sizing sets the outer bounds; padding is applied
    // before clickable, so the click and ripple area is the inner region and excludes the spacing
    // gap around the tile.
    Column(
        modifier = modifier
            .padding(
                PaddingValues(
                    start = AppTheme.spacing,
                    top = AppTheme.spacing,
                    end = AppTheme.spacing,
                    bottom = AppTheme.spacing
                )
            )
            .clickable {
                // The index is passed along with the game so the handler receives the tile's
                // position as well as its data.
                inputs.onGameClick(game, index)
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier
                .wrapContentHeight()
                .clip(
                    RoundedCornerShape(
                        topStart = AppTheme.spacing,
                        topEnd = AppTheme.spacing
                    )
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // A null image URL is replaced before loading; FillBounds stretches the image to the
            // box in both directions without keeping its aspect ratio.
            ImageWrapper(
                model = game.fullImageUrl ?: "",
                modifier = Modifier.fillMaxSize(1f),
                contentScale = ContentScale.FillBounds
            )
        }
        Box(
            modifier = Modifier
                .wrapContentHeight()
                .clip(
                    RoundedCornerShape(
                        bottomEnd = AppTheme.spacing,
                        bottomStart = AppTheme.spacing
                    )
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // The same color is passed down as the details panel background, and this box's clip
            // gives that background its rounded bottom corners.
            WideBingoDetailsComponent(game.bingoInformation, color)
        }

    }
}
