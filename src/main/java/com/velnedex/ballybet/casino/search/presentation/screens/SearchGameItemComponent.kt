/*
 * Renders one row of the search results for a casino game and, while the row is composed, hands
 * the game's jackpot name and both jackpot callbacks to the shared lobby effect when the game has
 * a jackpot. A tap passes the game's name to one callback and its title to the other. The image,
 * the jackpot overlay and the title are all inside the branch taken only when the game has a full
 * image URL. The three sizes declared at the top are plain floats that the layout converts to dp.
 */
package com.velnedex.ballybet.casino.search.presentation.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.velnedex.ballybet.R
import com.velnedex.ballybet.casino.lobby.presentation.screens.lobbycomponents.lobbymain.jackpots.RegularJackpotText
import com.velnedex.ballybet.casino.lobby.presentation.screens.lobbycomponents.lobbytools.LaunchSubscribeUnsubscribeEffectForRegularJackpot
import com.velnedex.ballybet.casino.lobby.presentation.viewmodel.JackpotType
import com.velnedex.compose.components.ImageWrapper
import com.velnedex.compose.theme.AppTheme.contentPadding
import com.velnedex.compose.theme.itemPadding
import app.data.model.GameEntity

/**
 * Width and height of the game image, in dp once converted; the row is itemHeight plus itemSpacing
 * tall, 74 + 5.5 = 79.5 dp.
 */
val itemWidth = 108f
val itemHeight = 74f
val itemSpacing = 5.5f

@Composable
fun SearchGameItem(
    game: GameEntity.CasinoGameEntity,
    clickListener: (String) -> Unit,
    subscribeToJackpot: (String, JackpotType) -> Unit,
    unsubscribeFromJackpot: (String, JackpotType) -> Unit,
    eventClickListener: (String) -> Unit,
) {
    // The effect is only composed for games that carry a jackpot, so games without one trigger no
    // subscribe or unsubscribe callbacks.
    game.jackpot?.let {
        LaunchSubscribeUnsubscribeEffectForRegularJackpot(
            jackpotName = it.jackpotName,
            subscribeToJackpot = subscribeToJackpot,
            unsubscribeFromJackpot = unsubscribeFromJackpot,
        )
    }

    // Rounded corners shared by the whole row and the game image
    val roundedClip = Modifier.clip(
        RoundedCornerShape(
            topStart = dimensionResource(id = R.dimen.search_item_corner_radius),
            bottomStart = dimensionResource(id = R.dimen.search_item_corner_radius),
            topEnd = dimensionResource(id = R.dimen.search_item_corner_radius),
            bottomEnd = dimensionResource(id = R.dimen.search_item_corner_radius),
        )
    )

    // The fixed height bounds the row, so the title column's fillMaxHeight takes this height minus
    // the vertical itemPadding.
    Row(
        modifier = Modifier
            .height((itemHeight + itemSpacing).dp)
            .fillMaxWidth()
            .padding(horizontal = contentPadding, vertical = itemPadding)
            .clickable {
                // A game with no name sends an empty string to clickListener instead of skipping
                // the call; the click listener is always called before the event listener.
                clickListener(game.name?:"")
                // The event listener receives the title, not the name, so the two callbacks can
                // get different strings for the same game.
                eventClickListener(game.title)
            }
            .then(roundedClip),
    ) {
        // With a null full image URL neither the image nor the title is drawn, leaving an empty
        // but still clickable row.
        if (game.fullImageUrl != null) {
            // BottomCenter alignment places the jackpot text over the bottom edge of the image.
            Box(
                modifier = Modifier
                    .width(itemWidth.dp)
                    .padding(itemPadding)
                    .clip(RoundedCornerShape(contentPadding)),
                contentAlignment = Alignment.BottomCenter
            ) {
                // Crop scales the image to cover the full 108 by 74 area and trims what overflows,
                // so images of any aspect ratio keep the same slot size.
                ImageWrapper(
                    model = game.fullImageUrl,
                    modifier = Modifier
                        .width(itemWidth.dp)
                        .height(itemHeight.dp)
                        .then(roundedClip),
                    contentScale = ContentScale.Crop
                )

                game.jackpot?.let {
                    // A jackpot whose value is blank draws no text, although its subscription
                    // effect above still runs.
                    if (it.jackpotValue.isNotBlank()) {
                        // The overlay is tinted with the game's representative colour.
                        RegularJackpotText(
                            jackpotValue = it.jackpotValue,
                            jackpotColour = game.representativeColor
                        )
                    }
                }
            }
            // The title sits in a column beside the image box.
            Column(
                modifier = Modifier
                    .padding(start = contentPadding)
                    .fillMaxHeight(),
            ) {
                Text(
                    text = game.title,
                    modifier = Modifier.padding(
                        start = contentPadding,
                        bottom = contentPadding,
                    ),
                    style = TextStyle(
                        fontSize = MaterialTheme.typography.subtitle2.fontSize,
                        color = colorResource(id = R.color.search_item_title),
                        fontWeight = FontWeight.Medium,
                    ),
                    textAlign = TextAlign.Start
                )
            }
        }
    }
}
