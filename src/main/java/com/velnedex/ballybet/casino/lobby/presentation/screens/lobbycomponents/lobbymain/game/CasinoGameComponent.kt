/*
 * Chooses how one lobby game tile is drawn. Bingo games go to BingoGameComponent with the bingo
 * inputs, and every other game goes to DfgAndRegularGameComponent with the regular inputs, which
 * also receives displayName as widthBased.
 */
package com.velnedex.ballybet.casino.lobby.presentation.screens.lobbycomponents.lobbymain.game

import app.lobby.presentation.JackpotSubscriptionInputs

import androidx.compose.runtime.Composable

import app.data.model.GameEntity

import com.velnedex.ballybet.casino.lobby.presentation.screens.lobbycomponents.lobbymain.game.bingo.BingoGameComponent

@Composable
internal fun CasinoGameComponent(
    game: GameEntity,
    gameInputs: JackpotSubscriptionInputs,
    gameWidth: Float,
    index: Int,
    bingoGameInputs: JackpotSubscriptionInputs?,
    displayName: Boolean = false
) {
    if (game is GameEntity.BingoGameEntity) {
        // A bingo game with no bingo inputs draws nothing.
        bingoGameInputs?.let {
            BingoGameComponent(
                game = game,
                inputs = it,
                constraintWidth = gameWidth,
                index = index
            )
        }
    } else {
        DfgAndRegularGameComponent(
            game = game,
            inputs = gameInputs,
            width = gameWidth,
            index = index,
            widthBased = displayName
        )
    }
}
