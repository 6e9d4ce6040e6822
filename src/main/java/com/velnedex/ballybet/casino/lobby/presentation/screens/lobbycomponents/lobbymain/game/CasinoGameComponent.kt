package com.velnedex.ballybet.casino.lobby.presentation.screens.lobbycomponents.lobbymain.game

import app.inputs.CasinoGameInputs
import app.lobby.presentation.JackpotSubscriptionInputs

import androidx.compose.runtime.Composable

import app.data.model.GameEntity

import com.velnedex.ballybet.casino.lobby.presentation.screens.lobbycomponents.lobbymain.game.bingo.bingoGameComponent

@Composable
internal fun CasinoGameComponent(
    game: GameEntity,
    gameInputs: CasinoGameInputs,
    gameWidth: Float,
    index: Int,
    bingoGameInputs: JackpotSubscriptionInputs?,
    displayName: Boolean = false
) {
    // Bingo games need jackpot inputs; when bingoGameInputs is null a bingo game renders nothing
    // at all.
    if (game is GameEntity.BingoGameEntity) {
        bingoGameInputs?.let {
            bingoGameComponent(
                game = game,
                gameInputs = it,
                gameWidth = gameWidth,
                index = index
            )
        }
    } else {
        // Every non-bingo game goes here and uses only the general casino inputs.
        DfgAndRegularGameComponent(
            game = game,
            gameInputs = gameInputs,
            gameWidth = gameWidth,
            index = index,
            displayName = displayName
        )
    }
}
