/*
 * Renders one lobby section: an optional title above either a carousel or a column grid of game
 * tiles, chosen by the section's layout. Carousel layouts get the full available width, while
 * every other layout gets a per-card width derived from the column count.
 */
package com.velnedex.ballybet.casino.lobby.presentation.screens.lobbycomponents.lobbymain.game

import app.lobby.presentation.JackpotSubscriptionInputs
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.GameThemeConstants
import app.data.model.GameEntity
import app.data.model.SectionEntity
import app.data.model.SectionLayout
import androidx.compose.ui.unit.dp

@Composable
internal fun GamesSection(
    entity: SectionEntity,
    games: List<GameEntity>,
    inputs: JackpotSubscriptionInputs,
    imageBased: Boolean,
    width: Float,
    stateInput: JackpotSubscriptionInputs? = null
) {
    // Width is split evenly across columns, e.g. 360 / 3 = 120 per card; with zero columns the
    // float division gives Infinity.
    val cardWidth = width / entity.columns
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        entity.title?.let {
            Text(
                text = it,
                modifier = Modifier.padding(top = GameThemeConstants.largeSpacing.dp),
                style = MaterialTheme.typography.h6,
            )
        }

        when (entity.layout) {
            is SectionLayout.Carousel -> {
                // imageBased is passed as isVisibleSection, and the full width is used rather than
                // cardWidth.
                CarouselCasinoGamesComponent(
                    layout = entity.layout,
                    games = games,
                    gameInputs = inputs,
                    isVisibleSection = imageBased,
                    width = width
                )
            }

            else -> {
                // Grid indices start at 0 here, and stateInput, which may be null, is forwarded as
                // the bingo inputs.
                CasinoGamesComponent(
                    games = games,
                    gameInputs = inputs,
                    gameSpacing = cardWidth,
                    gameIndexOffset = 0,
                    bingoGameInputs = stateInput,
                    gridColumns = entity.columns
                )
            }
        }
    }
}
