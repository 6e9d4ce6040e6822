/*
 * Renders one ExpandableMenuElement for each entry of configuration.expandableMenuList, inside a
 * column padded horizontally by AppTheme.spacing. Item clicks and selections go to the event
 * handler's openRelativeUrl and trackMenuItem.
 */
package com.velnedex.ballybet.ui.features.main.view.soldavan.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.velnedex.compose.components.ExpandableMenuElement
import com.velnedex.compose.theme.AppTheme
import events.SoldaVanEventHandler
import soldavan.SoldaVanState
import app.menu.SoldaVanConfiguration

@Composable
fun SoldaVanExpandableMenu(state: SoldaVanState, eventHandler: SoldaVanEventHandler, configuration: SoldaVanConfiguration) {
    Column(
        modifier = Modifier.padding(horizontal = AppTheme.spacing),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Elements appear in list order, and an empty list leaves an empty column. The method
        // references are bound to this eventHandler, so every element reports to the same
        // instance.
        configuration.expandableMenuList.forEach { element ->
            ExpandableMenuElement(
                elementData = element,
                onItemClick = eventHandler::openRelativeUrl,
                onSelect = eventHandler::trackMenuItem,
            )
        }
    }
}
