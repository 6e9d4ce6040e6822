/*
 * Holds every argument for the jackpot games grid and renders it when invoked.
 */
package com.velnedex.ballybet.casino.lobby.presentation.screens.lobbycomponents.lobbymain.newjackpots

import app.lobby.presentation.JackpotSubscriptionInputs
import androidx.compose.runtime.Composable
import app.data.model.SectionLayout
import app.data.model.GameEntity

internal class SetNewCarouselCasinoGamesContent(
    private val layout: SectionLayout,
    private val items: List<GameEntity>,
    private val inputs: JackpotSubscriptionInputs,
    private val enabled: Boolean,
    private val spacing: Float,
    private val padding: Float,
    private val gameInputs: JackpotSubscriptionInputs?,
) {
    /**
     * The stored values are passed to layoutGames by position, so their order must match that
     * function's parameters, from layout through to jackpotInputs.
     */
    @Composable
    operator fun invoke() {
        NewJackpotGamesGrid.layoutGames(
            layout,
            items,
            inputs,
            enabled,
            spacing,
            padding,
            gameInputs
        )
    }
}
