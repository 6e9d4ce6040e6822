package com.velnedex.ballybet.ui.features.main.view.soldavan.components

import androidx.compose.runtime.Composable
import events.SoldaVanEventHandler
import state.LittleManState

/**
 * Draws header, icon buttons, expandable menu and footer in this order. All four read the same
 * givenState, so they stay consistent within one composition.
 */
@Composable
fun SoldaVanContent(
    givenState: LittleManState,
    eventHandler: SoldaVanEventHandler,
    title: String,
    isViewVisible: Boolean,
    isCompactVersion: Boolean,
) {
    // The trailing isViewVisible and isCompactVersion are positional after a named argument, so
    // their order must match SoldaVanHeader.
    SoldaVanHeader(
        givenState = givenState,
        eventHandler = eventHandler, isViewVisible, isCompactVersion
    )
    SoldaVanIconButtons(
        givenState = givenState, eventHandler = eventHandler, title = title
    )
    SoldaVanExpandableMenu(state = givenState, eventHandler = eventHandler)
    SoldaVanFooter(givenState = givenState, eventHandler = eventHandler)
}
