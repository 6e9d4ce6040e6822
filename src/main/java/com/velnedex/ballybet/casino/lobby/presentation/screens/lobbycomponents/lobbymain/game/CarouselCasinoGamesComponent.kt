package com.velnedex.ballybet.casino.lobby.presentation.screens.lobbycomponents.lobbymain.game

import app.inputs.CasinoGameInputs
import app.lobby.presentation.JackpotSubscriptionInputs

import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

import app.data.model.GameEntity

import com.velnedex.ballybet.casino.lobby.presentation.screens.lobbycomponents.lobbymain.carousel.AutoPlayGridEffectComponent
import com.velnedex.ballybet.casino.lobby.presentation.screens.lobbycomponents.lobbymain.carousel.CarouselLayout

@Composable
fun CarouselCasinoGamesComponent(
    layout: app.data.model.SectionLayout,
    games: List<GameEntity>,
    gameInputs: CasinoGameInputs,
    isVisibleSection: Boolean,
    gameSpacing: Float = 0f,
    width: Float,
    bingoGameInputs: JackpotSubscriptionInputs? = null
) {
    // The cast throws ClassCastException for any other layout, so callers must only pass a
    // CarouselSection.
    val carouselSection = layout as app.data.model.SectionLayout.CarouselSection
    val carouselRow = carouselSection.carousel.customs?.numberOfRows ?: 1
    val carouselItemSize = carouselSection.carousel.customs?.size
    val carouselItemWidth = carouselItemSize?.width?.dp
    val carouselItemColumns = carouselItemSize?.columns ?: 1

    // Games per carousel page; a single game when no row count is configured
    val gridStep = carouselSection.carousel.customs?.numberOfRows?.let { it * carouselItemColumns } ?: 1
    val visibleGames = games.filter { it.isVisible }

    // Rounds the page count up: 7 visible games with a step of 3 give 7/3 = 2 full pages plus 1
    // partial, so 3.
    val overScrollCount = if (visibleGames.size.mod(gridStep) == 0) 0 else 1
    val carouselLimit = (visibleGames.size / gridStep) + overScrollCount
    val state = rememberLazyGridState()

    // Example: width 360 with spacing 8 and 2 columns gives (360 - 16) / 2 = 172 per item.
    val itemWidth = (width - 2 * gameSpacing) / carouselItemColumns
    // Auto-play runs only when enabled, there is more than one page and the section is visible.
    carouselSection.carousel.autoPlay?.takeIf { it.enabled && carouselLimit > 1 && isVisibleSection }?.let { autoPlayConfig ->
        AutoPlayGridEffectComponent(
            state = state,
            autoPlayDelay = autoPlayConfig.delay
        )
    }
    // With no visible games the page count is 0 and nothing is drawn.
    if (carouselLimit > 0) {
        CarouselLayout(
            state = state,
            itemWidth = itemWidth,
            carouselItemWidth = carouselItemWidth?.value ?: 100f,
            items = visibleGames,
            maskVisible = carouselLimit > 1,
            carouselRow = carouselRow,
            content = { game, gameWidth ->
                CasinoGameComponent(
                    game = game,
                    gameInputs = gameInputs,
                    gameWidth = gameWidth.value,
                    index = visibleGames.indexOf(game),
                    displayName = true, bingoGameInputs = bingoGameInputs
                )
            }
        )
    }
}
