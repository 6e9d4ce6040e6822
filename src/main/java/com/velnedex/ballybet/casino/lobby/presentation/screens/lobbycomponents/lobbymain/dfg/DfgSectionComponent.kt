/*
 * Holds the fallback layouts for a DFG section and picks the logged-in or logged-out view of that
 * section.
 */
package com.velnedex.ballybet.casino.lobby.presentation.screens.lobbycomponents.lobbymain.dfg

import androidx.compose.runtime.Composable
import app.data.model.SectionEntity
import app.data.model.SectionLayout
import app.data.model.CasinoGamesCarouselEntity
import app.lobby.presentation.JackpotSubscriptionInputs

/**
 * Fallback slide layout: visible, with one row and a height of 58.
 */
val defaultGridOptions = SectionLayout.Slide(
    isVisible = true,
    numberOfRows = 1,
    height = 58,
)
/**
 * Fallback carousel layout: visible, with no header and no peek at the next item.
 */
val defaultSectionOptions = SectionLayout.Carousel(
    isVisible = true,
    headerEnabled = false,
    carousel = CasinoGamesCarouselEntity(),
    peekNextItem = false,
)

@Composable
fun SetDfgSection(
    entity: SectionEntity.DFGSectionEntity,
    inputs: JackpotSubscriptionInputs,
    enabled: Boolean,
    height: Float,
) {
    // Both flags must be true, so a logged-in user with the feature off gets the logged-out view.
    if (entity.loggedIn && entity.isDfgFeatureEnabled) {
        SetLoggedInDfgSection(entity, inputs, enabled, height)
    } else {
        SetLoggedOutDfgSection(entity, inputs, enabled, height)
    }
}
