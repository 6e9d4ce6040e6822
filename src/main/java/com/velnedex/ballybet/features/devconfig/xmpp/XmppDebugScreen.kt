/*
 * Renders a scrollable debug screen that shows the view model's XMPP connection status and
 * configuration, holds an editable JSON payload, and offers fifteen buttons that each send one
 * named event. Data comes from the view model's status, configState and payload state holders
 * through collectAsState, so the screen recomposes whenever they change, and edits to the text
 * field go straight back into payload. Each button passes a fixed event name string to sendEvent
 * and then finishes the hosting activity if one was given. The first two buttons do nothing while
 * the payload is blank, and the rest send regardless.
 */
package com.velnedex.ballybet.features.devconfig.xmpp

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import com.velnedex.ballybet.R
import com.velnedex.compose.components.CustomBasicTextField
import com.velnedex.compose.components.buttons.defaults.CustomButton
import com.velnedex.compose.theme.AppTheme
import com.velnedex.compose.theme.BallyTheme
import com.velnedex.compose.theme.ballyColors
import androidx.compose.ui.text.input.KeyboardType
import app.xmpp2.XmppState

/**
 * Takes a nullable Activity so that, when it is null, buttons still send their events but nothing
 * closes and the screen stays open.
 */
@Composable
internal fun XmppDebugScreen(
    xmppViewModel: XmppViewModel,
    activity: Activity?
) {
    BallyTheme {
        // Scrolling is needed because the three info rows, the text field and fifteen buttons can
        // run past the screen height; padding comes after verticalScroll, so it is applied inside
        // the scrolled content.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(AppTheme.spacing)
        ) {
            // collectAsState subscribes during composition, so a new status emission redraws this
            // row without any manual refresh.
            val statusState = xmppViewModel.status.collectAsState()
            Row(
                modifier = Modifier.padding(bottom = AppTheme.spacing)
            ) {
                // For any state other than Initialised the row stays empty and only its bottom
                // padding is kept. The value is cast again below because smart casts do not carry
                // over reads of State.value.
                if (statusState.value is XmppState.Initialised) {
                    Text(text = "Status: ", fontWeight = FontWeight.Bold)
                    Text(
                        text = (statusState.value as XmppState.Initialised).status.name,
                        modifier = Modifier.background((statusState.value as XmppState.Initialised).status.color)
                    )
                }
            }

            // One subscription serves all three info rows below, so a config change updates URL,
            // port and login id together.
            val configState = xmppViewModel.configState.collectAsState()
            Row(
                modifier = Modifier.padding(bottom = AppTheme.spacing)
            ) {
                Text(text = "Chat Url: ", fontWeight = FontWeight.Bold)
                Text(text = configState.value.chatUrl)
            }

            Row(
                modifier = Modifier.padding(bottom = AppTheme.spacing)
            ) {
                Text(text = "Port:", fontWeight = FontWeight.Bold)
                // Port is shown through toString, so the row shows whatever that conversion
                // produces, with no formatting of its own.
                Text(text = configState.value.port.toString())
            }

            Row(
                modifier = Modifier.padding(bottom = AppTheme.spacing)
            ) {
                Text(text = stringResource(R.string.xmpp_login_id), fontWeight = FontWeight.Bold)
                Text(text = configState.value.loginId.toString())
            }

            val label = stringResource(R.string.xmpp_json_payload)
            val payload = xmppViewModel.payload.collectAsState()
            // The controller can be null when no software keyboard controller is available; the
            // safe call below then makes hiding a no-op.
            val keyboardController = LocalSoftwareKeyboardController.current
            // The field shows payload.value, and the change callback stores only the new text back
            // into payload, which then flows back in as the field's value. Typing "{}" updates
            // payload to "{}", and both guarded buttons below become active.
            CustomBasicTextField(
                textFieldValue = payload.value,
                modifier = Modifier.fillMaxWidth(),
                textColor = ballyColors.material.onBackground,
                label = label,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Done,
                keyboardActions = KeyboardActions(
                    onAny = {
                        keyboardController?.hide()
                    }
                ),
                onValueChange = {
                    xmppViewModel.payload.value = it.text
                }
            )


            // The guard below reads payload.value when the button is clicked, not at composition,
            // so it sees the latest typed text; input made only of whitespace counts as blank, so
            // "   " sends nothing and keeps the screen open.
            val btnLabel = stringResource(R.string.xmpp_concurrent_logout)
            CustomButton(
                title = btnLabel,
                modifier = Modifier.padding(bottom = AppTheme.spacing),
                onClick = {
                    // Only sent once a login id has been entered
                    if (!payload.value.isBlank()) {
                        // The event is sent before finish is called, so the send starts while the
                        // activity is still alive.
                        xmppViewModel.sendEvent("ConcurrentLogoutEvent")
                        activity?.finish()
                    }
                }
            )

            // Uses the same blank-payload guard as the button above; a blank payload means no
            // event and no finish.
            val btnLabel2 = stringResource(R.string.xmpp_session_invalidated)
            CustomButton(
                title = btnLabel2,
                modifier = Modifier.padding(bottom = AppTheme.spacing),
                onClick = {
                    if (!payload.value.isBlank()) {
                        xmppViewModel.sendEvent("SessionExpiredEvent")
                        activity?.finish()
                    }
                }
            )

            // From here on, buttons have no payload check, so they send and close even when the
            // payload field is empty.
            val btnLabel3 = stringResource(R.string.xmpp_wager_blocked)
            CustomButton(
                title = btnLabel3,
                modifier = Modifier.padding(bottom = AppTheme.spacing),
                onClick = {
                    xmppViewModel.sendEvent("WagerBlockedEvent")
                    activity?.finish()
                }
            )

            val btnLabel4 = stringResource(R.string.xmpp_wager_account_bet_limit_breached)
            CustomButton(
                title = btnLabel4,
                modifier = Modifier.padding(bottom = AppTheme.spacing),
                onClick = {
                    xmppViewModel.sendEvent("WagerAccountBetLimitBreached")
                    activity?.finish()
                }
            )

            val btnLabel5 = stringResource(R.string.xmpp_session_limit_blocked)
            CustomButton(
                title = btnLabel5,
                modifier = Modifier.padding(bottom = AppTheme.spacing),
                onClick = {
                    xmppViewModel.sendEvent("SessionLimitBlockedEvent")
                    activity?.finish()
                }
            )

            val btnLabel6 = stringResource(R.string.xmpp_spending_limit_exceeded)
            CustomButton(
                title = btnLabel6,
                modifier = Modifier.padding(bottom = AppTheme.spacing),
                onClick = {
                    xmppViewModel.sendEvent("SpendingLimitExceededEvent")
                    activity?.finish()
                }
            )

            val btnLabel7 = stringResource(R.string.xmpp_spending_limit_exceeded_enhanced)
            CustomButton(
                title = btnLabel7,
                modifier = Modifier.padding(bottom = AppTheme.spacing),
                onClick = {
                    xmppViewModel.sendEvent("SpendingLimitExceededEnhancedEvent")
                    activity?.finish()
                }
            )

            val btnLabel8 = stringResource(R.string.xmpp_pending_limits_confirmation)
            CustomButton(
                title = btnLabel8,
                modifier = Modifier.padding(bottom = AppTheme.spacing),
                onClick = {
                    xmppViewModel.sendEvent("PendingLimitsAwaitConfirmationEvent")
                    activity?.finish()
                }
            )

            val btnLabel9 = stringResource(R.string.xmpp_session_limit_exceeded)
            CustomButton(
                title = btnLabel9,
                modifier = Modifier.padding(bottom = AppTheme.spacing),
                onClick = {
                    xmppViewModel.sendEvent("SessionLimitExceededEvent")
                    activity?.finish()
                }
            )

            // The event name sent here is DalnoRioEvent, passed exactly as written, though the
            // button is labelled with the session reminder string.
            val btnLabel10 = stringResource(R.string.xmpp_session_reminder)
            CustomButton(
                title = btnLabel10,
                modifier = Modifier.padding(bottom = AppTheme.spacing),
                onClick = {
                    xmppViewModel.sendEvent("DalnoRioEvent")
                    activity?.finish()
                }
            )

            // This button and the next three use the same pattern with their own event names: one
            // sendEvent call, then finish when an activity was passed.
            val btnLabel11 = stringResource(R.string.xmpp_geo_token_expired)
            CustomButton(
                title = btnLabel11,
                modifier = Modifier.padding(bottom = AppTheme.spacing),
                onClick = {
                    xmppViewModel.sendEvent("GeoTokenExpiredEvent")
                    activity?.finish()
                }
            )

            val btnLabel12 = stringResource(R.string.xmpp_geo_token_invalid)
            CustomButton(
                title = btnLabel12,
                modifier = Modifier.padding(bottom = AppTheme.spacing),
                onClick = {
                    xmppViewModel.sendEvent("GeoTokenInvalidEvent")
                    activity?.finish()
                }
            )

            val btnLabel13 = stringResource(R.string.xmpp_out_of_jurisdiction)
            CustomButton(
                title = btnLabel13,
                modifier = Modifier.padding(bottom = AppTheme.spacing),
                onClick = {
                    xmppViewModel.sendEvent("OutOfJurisdictionEvent")
                    activity?.finish()
                }
            )

            val btnLabel14 = stringResource(R.string.xmpp_unable_to_locate)
            CustomButton(
                title = btnLabel14,
                modifier = Modifier.padding(bottom = AppTheme.spacing),
                onClick = {
                    xmppViewModel.sendEvent("UnableToLocateEvent")
                    activity?.finish()
                }
            )

            // The last button on the screen; like the others after the first two, it sends
            // W2GWinEvent whatever the payload holds.
            val btnLabel15 = stringResource(R.string.xmpp_w2g_win)
            CustomButton(
                title = btnLabel15,
                modifier = Modifier.padding(bottom = AppTheme.spacing),
                onClick = {
                    xmppViewModel.sendEvent("W2GWinEvent")
                    activity?.finish()
                }
            )

        }
    }
}
