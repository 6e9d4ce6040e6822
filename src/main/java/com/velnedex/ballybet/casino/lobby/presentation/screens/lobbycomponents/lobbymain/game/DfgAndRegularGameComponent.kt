/*
 * Draws one lobby game tile: a rounded, clickable card whose cropped cover image fills the card.
 * An optional jackpot amount sits on top of the image. For DFG games in progress, their details
 * and positioned icons are layered on top as well. When the game carries a jackpot, a launched
 * effect subscribes to it by name through the inputs' subscribe and unsubscribe callbacks. Box
 * children stack in call order, so the image sits underneath and the icons are drawn last. A click
 * reports the game together with its index to the same inputs object.
 */
package com.velnedex.ballybet.casino.lobby.presentation.screens.lobbycomponents.lobbymain.game

import android.graphics.drawable.ColorDrawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.velnedex.ballybet.casino.lobby.presentation.screens.lobbycomponents.lobbymain.dfg.details.DfgDetailsComponent
import com.velnedex.ballybet.casino.lobby.presentation.screens.lobbycomponents.lobbymain.jackpots.RegularJackpotText
import com.velnedex.ballybet.casino.lobby.presentation.screens.lobbycomponents.lobbytools.LaunchSubscribeUnsubscribeEffectForRegularJackpot
import com.velnedex.compose.components.ImageWrapper
import com.velnedex.compose.theme.AppTheme
import games.jackpot.RegularJackpot
import app.data.model.GameEntity
import app.lobby.presentation.JackpotSubscriptionInputs
import com.velnedex.ballybet.R

@Composable
internal fun DfgAndRegularGameComponent(
    game: GameEntity,
    inputs: JackpotSubscriptionInputs,
    width: Float,
    index: Int,
    widthBased: Boolean
) {

    // The tile fills the width of its grid cell; the cell's span comes from the game size.
    val sizeModifier = Modifier.fillMaxWidth()

    // With widthBased the card is square (height equals width). Otherwise the height is the game
    // size's height. A missing size gives 0.dp.
    val height = if (widthBased) width.dp else (game.size?.height ?: 0.0f).dp

    val regularJackpot = game.jackpot

    // The effect runs only for games with a jackpot; its lambdas receive (name, type) and pass
    // them on to the inputs in the reverse order, (type, name).
    regularJackpot?.let {
        LaunchSubscribeUnsubscribeEffectForRegularJackpot(
            jackpotName = it.getName(),
            subscribeToJackpot = { name, type -> inputs.subscribeJackpot(type, name) },
            unsubscribeFromJackpot = { name, type -> inputs.unsubscribeJackpot(type, name) }
        )
    }

    val spacing = AppTheme.spacing
    Box(
        modifier = sizeModifier.height(height)
            .padding(PaddingValues(spacing))
            .clip(RoundedCornerShape(spacing))
            .clickable { inputs.onGameClick(game, index) },
        contentAlignment = Alignment.BottomCenter,
    ) {

        // Without a URL the model is an empty string; when loading fails, a solid ColorDrawable of
        // the representative colour is shown, or no error drawable if the game has no colour.
        ImageWrapper(
            model = game.fullImageUrl ?: "",
            modifier = Modifier.fillMaxSize(1.0f)
                .clip(RoundedCornerShape(spacing)),
            contentScale = ContentScale.Crop,
            errorDrawable = game.representativeColor?.let { ColorDrawable(it) },
        )

        // The amount appears only when the jackpot is a RegularJackpot whose value is not blank
        // and whose name is not empty, and it is passed the game colour.
        if (regularJackpot is RegularJackpot) {
            if (!regularJackpot.jackpotValue.isBlank() && regularJackpot.jackpotName.isNotEmpty()) {
                RegularJackpotText(regularJackpot.jackpotValue, game.representativeColor)
            }
        }

        if (game is GameEntity.DfgGameEntity && game.isInProgress) {
            DfgDetailsComponent(game, inputs)


            game.dfgIcons.forEach {
                // Icon positions are fractions of the card mapped from 0..1 to bias -1..1, so left
                // 0.5 centres the icon, left 0 puts it at the start edge, and top 0.25 gives bias
                // -0.5.
                val alignFromDfg = BiasAlignment(
                    ((it.left - 0.5f) * 2.0f),
                    ((it.top - 0.5f) * 2.0f)
                )
                val modifier = Modifier.align(alignFromDfg)
                // Drawable chosen by the ordinal of the icon's DfgIconType
                val resource = when (it.iconType.ordinal) {
                    // The mapping follows the enum's declaration order, so reordering DfgIconType
                    // changes which drawable appears; any ordinal above 3 throws.
                    1 -> R.drawable.dfg_icon_coin
                    0 -> R.drawable.dfg_icon_two_x
                    3 -> R.drawable.dfg_icon_three_x
                    2 -> R.drawable.dfg_icon_four_x
                    else -> throw NoWhenBranchMatchedException()
                }
                Image(painter = painterResource(id = resource), contentDescription = null,
                    modifier = modifier, contentScale = ContentScale.Fit)
            }
        }
    }

}
