/*
 * Draws one clickable short bingo tile. A cropped image with rounded top corners sits above the
 * details panel, which has rounded bottom corners. A tap anywhere inside the padded column reports
 * the game and its index through inputs.onGameClick. The image height comes from game.size.height,
 * and the same value sets the negative spacing that pulls the details panel up over the image.
 */
package com.velnedex.ballybet.casino.lobby.presentation.screens.lobbycomponents.lobbymain.game.bingo.shortbingo

import app.lobby.presentation.JackpotSubscriptionInputs
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.velnedex.compose.components.ImageWrapper
import com.velnedex.compose.theme.Formatting
import app.data.model.GameEntity

@Composable
internal fun ShortBingoGameComponent(
    game: GameEntity.BingoGameEntity,
    modifier: Modifier,
    inputs: JackpotSubscriptionInputs,
    index: Int,
    color: Color
) {
    // The padding comes before clickable, so the outer padding is not part of the tap area. With a
    // height of 200 the spacing is -80 dp, so the details start 80 dp above the bottom edge of the
    // image.
    Column(
        modifier = modifier
            .padding(PaddingValues(Formatting.TwoFoldPadding))
            .clickable { inputs.onGameClick(game, index) },
        // Negative spacing lets the details overlap the bottom of the image
        verticalArrangement = Arrangement.spacedBy((game.size.height * -0.4).dp)
    ) {
        // The height is fixed at game.size.height dp, and only the top corners are rounded.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(game.size.height.dp)
                .clip(
                    RoundedCornerShape(
                        topStart = Formatting.TwoFoldPadding,
                        topEnd = Formatting.TwoFoldPadding
                    )
                )
        ) {
            // A null fullImageUrl is replaced with an empty string. Crop scales the image to fill
            // the box and trims what overflows.
            ImageWrapper(
                game.fullImageUrl ?: "",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
        }
        // The height follows the details content. Because this box comes later in the column, it
        // is drawn over the overlapped strip of the image.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clip(
                    RoundedCornerShape(
                        bottomStart = Formatting.TwoFoldPadding,
                        bottomEnd = Formatting.TwoFoldPadding
                    )
                )
        ) {
            ShortBingoDetailsComponent(
                bingoInformation = game.bingoInformation,
                color = color
            )
        }
    }
}
