package com.velnedex.ballybet.casino.lobby.presentation.screens.lobbycomponents.lobbymain.dfg

import androidx.compose.runtime.Composable
import app.data.model.SectionEntity
import app.data.model.SectionLayout
import app.data.model.CasinoGamesCarouselEntity
import inputs.DfgInputs

/**
 * These defaults apply when the section's layout is not a DfgSection or lacks its own slideLayout
 * or gamesLayout.
 */
val defaultGridOptions = SectionLayout.SlideSection(
    slideLayoutRows = 1,
    slideWidth = 58,
    appendOnNextDirection = true
)
val defaultSectionOptions = SectionLayout.CarouselSection(
    showSectionName = true,
    scrollBehaviour = false,
    entity = CasinoGamesCarouselEntity(),
    showPagingIndicators = false,
)

@Composable
fun SetDfgSection(
    entity: SectionEntity.DfgSectionEntity,
    inputs: DfgInputs,
    enabled: Boolean,
    height: Float,
) {
    // The logged-in view needs both flags to be true. A logged-in user whose feature flag is off
    // sees the logged-out view.
    if (entity.loggedIn && entity.dfgFeatureEnabled) {
        SetLoggedInDfgSection(entity, inputs, enabled, height)
    } else {
        SetLoggedOutDfgSection(entity, inputs, enabled, height)
    }
}
