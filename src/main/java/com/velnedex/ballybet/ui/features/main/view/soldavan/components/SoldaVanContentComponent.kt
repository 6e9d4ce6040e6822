/*
 * Emits the four menu sections one after another into the caller's layout: header, icon buttons,
 * expandable menu and footer. All four read the same state and send events to the same handler.
 */
package com.velnedex.ballybet.ui.features.main.view.soldavan.components

import androidx.compose.runtime.Composable
import events.SoldaVanEventHandler
import soldavan.SoldaVanState
import app.menu.SoldaVanConfiguration

@Composable
fun SoldaVanContent(
    givenState: SoldaVanState,
    eventHandler: SoldaVanEventHandler,
    title: String?,
    isViewVisible: Boolean,
    isCompactVersion: Boolean,
    configuration: SoldaVanConfiguration,
) {
    // The trailing isViewVisible and isCompactVersion are positional after a named argument, so
    // their order must match SoldaVanHeader.
    SoldaVanHeader(
        soldaVanState = givenState,
        eventHandler = eventHandler, isViewVisible, isCompactVersion, configuration.soldaVanHeader
    )
    // title is passed on as soldaVanBannerImageLink, so the string the caller supplied as a
    // subtitle is used as the banner image link.
    SoldaVanIconButtons(
        state = givenState, eventHandler = eventHandler, soldaVanBannerImageLink = title,
        configuration = configuration
    )
    SoldaVanExpandableMenu(state = givenState, eventHandler = eventHandler, configuration = configuration)
    // The footer gets only the state and the handler, not the configuration.
    SoldaVanFooter(state = givenState, eventHandler = eventHandler)
}
