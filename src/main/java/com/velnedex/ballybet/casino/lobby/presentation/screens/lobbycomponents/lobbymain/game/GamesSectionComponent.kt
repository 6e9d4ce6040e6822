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

@Composable
internal fun GamesSection(
    entity: SectionEntity,
    games: List<GameEntity>,
    inputs: JackpotSubscriptionInputs,
    imageBased: Boolean,
    width: Float,
    stateInput: JackpotSubscriptionInputs? = null
) {
    // Each card gets an equal share of the width, e.g. 360 / 3 columns gives 120.
    val cardWidth = width / entity.getColumns()
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        // The title row is rendered only when the section has a title.
        entity.getTitle()?.let {
            Text(
                text = it,
                modifier = Modifier.padding(top = GameThemeConstants.largeSpacing),
                style = MaterialTheme.typography.e,
            )
        }

        // Carousel sections receive the full width and no stateInput. Every other layout is a grid
        // that gets the per-column card width, a span of the column count, and stateInput.
        when (entity.getLayout()) {
            is SectionLayout.CarouselSection -> {
                CarouselCasinoGamesComponent(
                    layout = entity.getLayout(),
                    games = games,
                    inputs = inputs,
                    isImageBased = imageBased,
                    maxWidth = width
                )
            }

            else -> {
                CasinoGamesComponent(
                    items = games,
                    inputs = inputs,
                    width = cardWidth,
                    spanCount = entity.getColumns(),
                    stateInput = stateInput
                )
            }
        }
    }
}
