package com.velnedex.ballybet.casino.lobby.presentation.screens.lobbycomponents.lobbymain.newjackpots

import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import com.velnedex.ballybet.casino.lobby.presentation.screens.lobbycomponents.lobbymain.carousel.AutoPlayGridEffectComponent
import com.velnedex.ballybet.casino.lobby.presentation.screens.lobbycomponents.lobbymain.carousel.CarouselLayout
import androidx.compose.ui.unit.dp
import app.lobby.presentation.JackpotSubscriptionInputs
import app.data.model.GameEntity
import app.data.model.SectionLayout

object NewJackpotGamesGrid {
    /**
     * Public function used to set the layout configuration based on the carousel selected.
     *
     * @param layout carousel section layout
     * @param games list of games
     * @param inputs carousel inputs
     * @param shouldShowAnimation boolean to check if animation should display or not
     * @param spacing spacing, subtracted four times from the padding
     * @param padding padding before the carousel
     * @param jackpotInputs jackpot subscription inputs
     */
    @Composable
    fun layoutGames(
        layout: SectionLayout,
        games: List<GameEntity>,
        inputs: JackpotSubscriptionInputs,
        shouldShowAnimation: Boolean,
        spacing: Float,
        padding: Float,
        jackpotInputs: JackpotSubscriptionInputs?
    ) {
        // Only carousel layouts are supported; any other SectionLayout throws a
        // ClassCastException.
        val carousel = (layout as SectionLayout.Carousel).carousel

        val itemWidth = carousel.customs?.size?.height ?: 100F
        // Rows is numberOfRows times the custom height, e.g. 2 rows of height 3 gives 6; without
        // customs or numberOfRows it falls back to 1.
        val rows = carousel.customs?.numberOfRows?.let {
            it * (carousel.customs?.size?.width ?: 1)
        } ?: 1 // defaulting to one section

        val filteredGames = games.filter { it.isVisible }
        // Rounds up so a partial final column still counts, e.g. 7 visible games in 3 rows gives 2
        // + 1 = 3 columns.
        val columnPlusOne = if (filteredGames.size % rows != 0) 1 else 0
        val carouselSize = (filteredGames.size / rows) + columnPlusOne

        val lazyGridState = rememberLazyGridState()
        // Example: padding 40 and spacing 4 gives a left padding of 24; a small padding can make
        // this negative.
        val leftPaddingValue = padding - spacing * 4

        val settings = carousel.settings
        if (settings != null && settings.enabled) {
            // Auto-play only runs when there is more than one column to scroll through and
            // animation is allowed.
            if (carouselSize > 1 && shouldShowAnimation) AutoPlayGridEffectComponent(
                gridState = lazyGridState,
                delayMillis = settings.interval.toLong()
            )
        }

        // With no visible games the carousel is not drawn at all.
        if (carouselSize > 0) {
            // The grid scrolls horizontally only when there is more than one column; the rows
            // passed here are numberOfRows alone, not multiplied by the height used above.
            CarouselLayout(
                gridState = lazyGridState,
                leftPadding = leftPaddingValue,
                rightPadding = itemWidth,
                visibleItems = filteredGames,
                enabled = carouselSize > 1,
                rows = carousel.customs?.numberOfRows ?: 1
            ) { item ->
                SetNewCarouselCasinoGamesItem(inputs, filteredGames, jackpotInputs)(item as GameEntity, itemWidth.dp)
            }
        }
    }
}
