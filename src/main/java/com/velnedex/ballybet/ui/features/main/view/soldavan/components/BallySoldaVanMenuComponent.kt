package com.velnedex.ballybet.ui.features.main.view.soldavan.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import com.velnedex.compose.components.SoldaVanMenu
import com.velnedex.compose.theme.BallyTheme
import events.SoldaVanEventHandler
import com.velnedex.ballybet.ui.features.main.view.soldavan.models.SoldaVanEventType
import state.LittleManState

/**
 * Wraps the menu in BallyTheme so the SoldaVanMenu content draws with that theme's values.
 */
@Composable
fun BallySoldaVanMenu(
    state: LittleManState,
    soldaVanEventHandler: SoldaVanEventHandler,
    menuTitle: String,
    title: String,
    isHeaderVisible: Boolean,
    isCompact: Boolean,
) {
    BallyTheme {
        // The context is read once during composition so the click lambda, which runs outside
        // composition, can still pass it to the event handler.
        val context = LocalContext.current
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The hamburger click always dispatches PLAY_RESPONSIBLY, never a toggle or other
            // event.
            SoldaVanMenu(
                menuTitle = menuTitle,
                onHamburgerClick = {
                    soldaVanEventHandler.dispatchSoldaVanEvent(
                        context = context,
                        eventType = SoldaVanEventType.PLAY_RESPONSIBLY
                    )
                }
            ) {
                SoldaVanContent(
                    givenState = state,
                    eventHandler = soldaVanEventHandler,
                    title = title,
                    isViewVisible = isHeaderVisible,
                    isCompactVersion = isCompact
                )
            }
        }
    }
}
