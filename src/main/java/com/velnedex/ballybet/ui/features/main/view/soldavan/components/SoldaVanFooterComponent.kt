/*
 * Shows a full-width, centred footer whose buttons depend on the SoldaVan state: a register button
 * unless the state is single, and a log-out button only in the logged-in state. Each click hands
 * the current Android context and an event type to the shared event handler. The log-out click
 * also records an analytics event.
 */
package com.velnedex.ballybet.ui.features.main.view.soldavan.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.velnedex.ballybet.R
import com.velnedex.ballybet.library.trackingcontract.model.FireBaseEventProperty
import com.velnedex.ballybet.ui.features.main.view.soldavan.models.SoldaVanEventType
import com.velnedex.compose.components.buttons.defaults.PrimaryButton
import com.velnedex.compose.components.buttons.defaults.SecondaryButton
import com.velnedex.compose.theme.AppTheme
import events.SoldaVanEventHandler
import soldavan.SoldaVanState

@Composable
private fun FooterButtons(state: SoldaVanState, eventHandler: SoldaVanEventHandler) {
    // The context is read during composition so that the click lambdas, which run later and
    // outside composition, can pass it to the handler.
    val context = LocalContext.current
    // Both buttons show when the state is logged in but not single; neither shows when it is
    // single and not logged in, which leaves an empty column.
    if (!state.isSingleState) {
        SecondaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(AppTheme.spacing),
            label = stringResource(
                id = R.string.SOLDAVAN_REGISTER
            ),
            onClick = {
                eventHandler.handleEvent(context, SoldaVanEventType.CHANGE_STATE)
            }
        )
    }
    if (state is SoldaVanState.SoldaVanLoggedInState) {
        PrimaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(AppTheme.spacing),
            onClick = {
                eventHandler.handleEvent(context, SoldaVanEventType.LOGOUT)
                eventHandler.trackEvent(
                    FireBaseEventProperty.EventName.CLICK_LOG_OUT,
                    FireBaseEventProperty.Label.LOG_OUT
                )
            },
            text = stringResource(
                id = R.string.COMMON_LOG_OUT
            )
        )
    }
}

@Composable
fun SoldaVanFooter(state: SoldaVanState, eventHandler: SoldaVanEventHandler) {
    // This column padding adds to each button's own AppTheme.spacing padding, so the buttons are
    // inset twice from the edges.
    Column(
        Modifier
            .fillMaxWidth()
            .padding(AppTheme.spacing),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        FooterButtons(state = state, eventHandler = eventHandler)
    }
}
