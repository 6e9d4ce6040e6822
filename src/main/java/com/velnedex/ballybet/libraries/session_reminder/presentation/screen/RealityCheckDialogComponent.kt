/*
 * Shows the full reality-check dialog with caller-supplied body text and three buttons. Each
 * button reports a fixed channel name through onClick: "CONTINUE_PLAYING", "LOGOUT" or
 * "VIEW_TRANSACTION_HISTORY", so the handler must recognise these exact strings.
 */
package com.velnedex.ballybet.libraries.session_reminder.presentation.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.velnedex.ballybet.libraries.session_reminder.R
import com.velnedex.compose.components.dialog.types.Default
import app.dialog.DialogButton
import app.util3.DialogDefaults

@Composable
internal fun RealityCheckDialogComponent(
    bodyText: String,
    onClick: (channelName: String) -> Unit,
) {
    // Unlike DalnoRioDefaultDialogComponent, this dialog adds logout and transaction-history
    // options beside continue.
    DialogDefaults.INSTANCE.Default(
        iconResId = R.string.realitychecktitle,
        bodyText = bodyText,
        primaryButton = DialogButton(
            title = stringResource(R.string.buttonlabelcontinueplaying),
            action = { onClick("CONTINUE_PLAYING") }
        ),
        secondaryButton = DialogButton(
            title = stringResource(R.string.buttonlabel011logout),
            action = { onClick("LOGOUT") }
        ),
        tertiaryButton = DialogButton(
            title = stringResource(R.string.buttonlabel125viewtransactionhistory),
            action = { onClick("VIEW_TRANSACTION_HISTORY") }
        ),
    )
}
