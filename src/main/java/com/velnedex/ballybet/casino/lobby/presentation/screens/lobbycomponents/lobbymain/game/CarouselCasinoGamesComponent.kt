/*
 * Lays out a section's visible games in a paged grid, with the page size set by the carousel's row
 * count and item-size width. The number of visible games becomes a page count, which decides
 * whether anything is drawn, whether paging is enabled and whether autoplay runs. The autoplay
 * effect and the layout share one LazyGridState, so the effect moves the grid that is on screen,
 * and each cell is drawn by CasinoGameComponent with an equal share of the width.
 */
package com.velnedex.ballybet.casino.lobby.presentation.screens.lobbycomponents.lobbymain.game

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
    gameInputs: JackpotSubscriptionInputs,
    isVisibleSection: Boolean,
    gameSpacing: Float = 0f,
    width: Float,
    bingoGameInputs: JackpotSubscriptionInputs? = null
) {
    // Callers must pass a Carousel layout, because any other SectionLayout makes this cast throw.
    val carouselSection = layout as app.data.model.SectionLayout.Carousel
    val carouselRow = carouselSection.carousel.customs?.numberOfRows ?: 1
    val carouselItemSize = carouselSection.carousel.customs?.size
    // This value is read from size.height and used only as the right padding, which falls back to
    // 100 when no size is set.
    val carouselItemWidth = carouselItemSize?.height?.dp
    val carouselItemColumns = carouselItemSize?.width ?: 1

    // Games per carousel page; a single game when no row count is configured
    val gridStep = carouselSection.carousel.customs?.numberOfRows?.let { it * carouselItemColumns } ?: 1
    val visibleGames = games.filter { it.isVisible }

    // This is ceiling division: 13 visible games with a step of 6 give 2 full pages plus 1, so 3
    // pages, while no visible games give 0 and nothing is drawn.
    val overScrollCount = if (visibleGames.size.mod(gridStep) == 0) 0 else 1
    val carouselLimit = (visibleGames.size / gridStep) + overScrollCount
    val state = rememberLazyGridState()

    // The width, less the spacing on both sides, is split across the columns, so a width of 360,
    // spacing of 8 and 2 columns give 172 per game.
    val itemWidth = (width - 2 * gameSpacing) / carouselItemColumns
    // Autoplay runs only when settings enable it, there is more than one page and the section is
    // visible.
    carouselSection.carousel.settings?.takeIf { it.enabled && carouselLimit > 1 && isVisibleSection }?.let { autoPlayConfig ->
        AutoPlayGridEffectComponent(
            gridState = state,
            delayMillis = autoPlayConfig.interval.toLong()
        )
    }
    if (carouselLimit > 0) {
        CarouselLayout(
            gridState = state,
            leftPadding = gameSpacing,
            rightPadding = carouselItemWidth?.value ?: 100f,
            visibleItems = visibleGames,
            enabled = carouselLimit > 1,
            rows = carouselRow,
            content = { item ->
                val game = item as GameEntity
                CasinoGameComponent(
                    game = game,
                    gameInputs = gameInputs,
                    gameWidth = itemWidth,
                    index = visibleGames.indexOf(game),
                    displayName = true, bingoGameInputs = bingoGameInputs
                )
            }
        )
    }
}
