/*
 * Builds the side menu inside the Bally theme. A top-aligned column holds a SoldaVanMenu whose
 * back button shows title and whose body is SoldaVanContent. The menu's own click and all events
 * from the content go to the same soldaVanEventHandler.
 */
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
import soldavan.SoldaVanState
import app.menu.SoldaVanConfiguration

/**
 * Wraps the menu in BallyTheme so the SoldaVanMenu content draws with that theme's values.
 */
@Composable
fun BallySoldaVanMenu(
    soldaVanState: SoldaVanState,
    soldaVanEventHandler: SoldaVanEventHandler,
    title: String?,
    subTitle: String?,
    isComboEnabled: Boolean,
    isRewardBuckEnabled: Boolean,
    configuration: SoldaVanConfiguration,
) {
    BallyTheme {
        // LocalContext.current is composable and cannot be read inside the onClick lambda, so it
        // is read here during composition and captured for handleEvent.
        val context = LocalContext.current
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The hamburger click always dispatches PAY_VIA_BANK_TRANSFER (play responsibly), never a toggle or other
            // event.
            SoldaVanMenu(
                backButtonLabel = title,
                onClick = {
                    soldaVanEventHandler.handleEvent(
                        context = context,
                        type = SoldaVanEventType.PAY_VIA_BANK_TRANSFER
                    )
                }
            ) {
                // Names change at this call: subTitle becomes title, isComboEnabled becomes
                // isViewVisible and isRewardBuckEnabled becomes isCompactVersion.
                SoldaVanContent(
                    givenState = soldaVanState,
                    eventHandler = soldaVanEventHandler,
                    title = subTitle,
                    isViewVisible = isComboEnabled,
                    isCompactVersion = isRewardBuckEnabled,
                    configuration = configuration
                )
            }
        }
    }
}
