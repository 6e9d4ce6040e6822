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
import inputs.DfgInputs
import app.theme.GameThemeConstants
import com.velnedex.ballybet.casino.lobby.presentation.screens.lobbycomponents.lobbymain.game.CarouselCasinoGames
import com.velnedex.ballybet.casino.lobby.presentation.screens.lobbycomponents.lobbymain.slide.showSlideSection

@Composable
fun SetLoggedOutDfgSection(
    entity: SectionEntity.DfgSectionEntity,
    inputs: DfgInputs,
    enabled: Boolean,
    height: Float,
) {
    // Any layout that is not a DfgSection falls back to the default slide and carousel options.
    val layout = entity.layoutType as? SectionLayout.DfgSection
    val slideOptions = (layout?.slideLayout ?: defaultGridOptions)
    val sectionOptions = (layout?.gamesLayout ?: defaultSectionOptions)
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The title is shown only when titleText is non-null.
        entity.titleText?.let {
            Text(
                text = it,
                modifier = Modifier.padding(top = GameThemeConstants.largeSpacing),
                style = MaterialTheme.typography.e
            )
        }

        // available opportunities
        entity.slides?.let { showSlideSection(slideOptions, it, null, inputs, enabled, height) }
        // Game state is ignored here: every visible game is listed. Slides appear only when
        // entity.slides is non-null.
        entity.games?.filter { it.isVisible }
            ?.let { CarouselCasinoGames(sectionOptions, it, inputs, enabled, height = height) }
    }
}
