/*
 * Draws the DFG section for users who are logged out or have the feature off. It does no status
 * filtering and always uses the same order: optional title, slides, then a carousel of the visible
 * games. Layout options fall back to the shared defaults when the entity's layout is not
 * SectionLayout.DFG.
 */
package com.velnedex.ballybet.casino.lobby.presentation.screens.lobbycomponents.lobbymain.dfg

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.data.model.SectionEntity
import app.data.model.SectionLayout
import app.lobby.presentation.JackpotSubscriptionInputs
import app.theme.GameThemeConstants
import androidx.compose.ui.unit.dp
import com.velnedex.ballybet.casino.lobby.presentation.screens.lobbycomponents.lobbymain.game.CarouselCasinoGamesComponent
import com.velnedex.ballybet.casino.lobby.presentation.screens.lobbycomponents.lobbymain.slide.SetSlideSection

@Composable
fun SetLoggedOutDfgSection(
    entity: SectionEntity.DFGSectionEntity,
    inputs: JackpotSubscriptionInputs,
    enabled: Boolean,
    height: Float,
) {
    // A null layout or one of another type makes both option sets fall back to defaultGridOptions
    // and defaultSectionOptions.
    val layout = entity.layout as? SectionLayout.DFG
    val slideOptions = (layout?.slideLayout ?: defaultGridOptions)
    val sectionOptions = (layout?.gamesLayout ?: defaultSectionOptions)
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The title is drawn only when it is non-null, with largeSpacing above it.
        entity.title?.let {
            Text(
                text = it,
                modifier = Modifier.padding(top = GameThemeConstants.largeSpacing.dp),
                style = MaterialTheme.typography.h6
            )
        }

        // available opportunities
        entity.slides?.let { SetSlideSection(slideOptions, it, null, inputs, enabled, height.dp) }
        // Filters on isVisible across all games, with no DFG type check. Null games omits the
        // carousel, but an empty visible list is still passed to it.
        entity.games?.filter { it.isVisible }
            ?.let { CarouselCasinoGamesComponent(sectionOptions, it, inputs, enabled, width = height) }
    }
}
