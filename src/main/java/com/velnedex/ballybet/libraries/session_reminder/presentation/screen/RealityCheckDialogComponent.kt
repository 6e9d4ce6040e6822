package com.velnedex.ballybet.libraries.session_reminder.presentation.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.velnedex.ballybet.libraries.session_reminder.R
import com.velnedex.compose.components.dialog.types.dialogWithTextBody
import app.dialog.DialogButton
import dialogcontent.DialogBody

/**
 * Three-button reality check; each button reports a fixed channel name that the caller must
 * recognise.
 */
@Composable
internal fun RealityCheckDialogComponent(
    bodyText: String,
    onClick: (channelName: String) -> Unit,
) {
    // Channel names are hard-coded strings here, so renaming an action on the handling side breaks
    // these buttons silently.
    dialogWithTextBody(
        title = R.string.realitychecktitle,
        body = DialogBody.Text(bodyText),
        topDialogButton = DialogButton(
            title = stringResource(R.string.buttonlabelcontinueplaying),
            action = { onClick("CONTINUE_PLAYING") }
        ),
        secondaryDialogButton = DialogButton(
            title = stringResource(R.string.buttonlabel011logout),
            action = { onClick("LOGOUT") }
        ),
        tertiaryDialogButton = DialogButton(
            title = stringResource(R.string.buttonlabel125viewtransactionhistory),
            action = { onClick("VIEW_TRANSACTION_HISTORY") }
        ),
    )
}
