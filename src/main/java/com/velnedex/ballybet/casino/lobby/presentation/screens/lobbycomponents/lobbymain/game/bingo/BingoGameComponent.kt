/*
 * Draws one bingo lobby tile. It turns the game's "rgb(...)" background string into a Compose
 * Color and sizes the tile from its column span. While the tile is composed it keeps the game's
 * bingo stream subscribed. It then hands the game, width modifier, inputs, index and colour to the
 * wide layout for spans of two or more, or to the short layout otherwise.
 */
package com.velnedex.ballybet.casino.lobby.presentation.screens.lobbycomponents.lobbymain.game.bingo

import app.lobby.presentation.JackpotSubscriptionInputs
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.velnedex.ballybet.casino.lobby.presentation.screens.lobbycomponents.lobbymain.game.bingo.shortbingo.ShortBingoGameComponent
import com.velnedex.ballybet.casino.lobby.presentation.screens.lobbycomponents.lobbymain.game.bingo.wide.WideBingoGameComponent
import com.velnedex.compose.theme.AppTheme
import app.data.model.GameEntity

@Composable
fun BingoGameComponent(
    game: GameEntity.BingoGameEntity,
    inputs: JackpotSubscriptionInputs,
    constraintWidth: Float,
    index: Int,
) {
    // The colour is delivered as "rgb(r, g, b)"
    val rgbColorValues = game.bingoInformation.backgroundColor.substringAfter("rgb(")
        .substringBefore(")")
        .replace(" ", "")
        .split(",")
    // For "rgb(12, 34, 56)" the list above is ["12","34","56"]. A non-numeric part makes toInt
    // throw NumberFormatException, which is an IllegalArgumentException, so the tile falls back to
    // black.
    val rgbColor = try {
        Color(red = rgbColorValues[0].toInt(), green = rgbColorValues[1].toInt(), blue = rgbColorValues[2].toInt())
    } catch (e: IllegalArgumentException) {
        Color(0, 0, 0)
    }

    val cardSpantWidth = game.size.width
    val wide = cardSpantWidth >= 2

    // The spacing is subtracted only when the span is not exactly 2. With constraintWidth 100 and
    // spacing 8, span 1 gives 92, span 2 gives 200 and span 3 gives 276.
    val itemWidth = (if (cardSpantWidth == 2) {
        constraintWidth
    } else {
        constraintWidth - AppTheme.spacing.value
    }).times(cardSpantWidth)

    val modifierForGame = Modifier.width(width = itemWidth.dp)

    BingoSubscribeUnsubscribeEffect(inputs, game.bingoInformation.bingoStreamId)

    if (wide) {
        WideBingoGameComponent(
            game,
            modifierForGame,
            inputs,
            index,
            rgbColor
        )

    } else {
        ShortBingoGameComponent(
            game,
            modifierForGame,
            inputs,
            index,
            rgbColor
        )
    }
}

/** Subscribes to the bingo stream when entering the composition; the returned effect result is disposed when leaving it. */
@Composable
fun BingoSubscribeUnsubscribeEffect(inputs: JackpotSubscriptionInputs, bingoStreamId: String) {
    // Keyed on Unit, so this runs once each time the tile enters composition. A later change of
    // bingoStreamId does not resubscribe, and disposal stops the id that was captured at the
    // start.
    DisposableEffect(Unit) {
        inputs.onBingoStreamSubscribe(bingoStreamId)
        onDispose { inputs.onBingoStreamStop(bingoStreamId) }
    }
}
