/*
 * Renders one game card in a carousel, using the shared item list to work out its position.
 */
package com.velnedex.ballybet.casino.lobby.presentation.screens.lobbycomponents.lobbymain.newjackpots

import app.lobby.presentation.JackpotSubscriptionInputs
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import app.data.model.GameEntity
import com.velnedex.ballybet.casino.lobby.presentation.screens.lobbycomponents.lobbymain.game.CasinoGameComponent

internal class SetNewCarouselCasinoGamesItem(
    private val inputs: JackpotSubscriptionInputs,
    private val items: List<GameEntity>,
    private val gameInputs: JackpotSubscriptionInputs?,
) {
    @Composable
    operator fun invoke(item: GameEntity, width: Dp) {
        // indexOf finds the position by equality. It returns -1 for an item not in items, and
        // gives a duplicate the index of its first match.
        val position = items.indexOf(item)
        // inputs is passed as gameInputs, and the optional gameInputs is passed as
        // bingoGameInputs.
        CasinoGameComponent(
            game = item,
            gameInputs = inputs,
            gameWidth = width.value,
            index = position,
            bingoGameInputs = gameInputs
        )
    }
}
