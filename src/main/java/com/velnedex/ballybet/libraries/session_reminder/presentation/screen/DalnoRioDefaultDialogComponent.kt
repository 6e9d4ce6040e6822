/*
 * Shows a single-button reality-check dialog with caller-supplied body text; its only button
 * reports the fixed channel name "CONTINUE_PLAYING" through onClick, so the caller decides what
 * continuing means.
 */
package com.velnedex.ballybet.libraries.session_reminder.presentation.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.velnedex.ballybet.libraries.session_reminder.R
import com.velnedex.compose.components.dialog.types.Default
import app.dialog.DialogButton
import app.util3.DialogDefaults

@Composable
internal fun DalnoRioDefaultDialogComponent(
    bodyText: String,
    onClick: (channelName: String) -> Unit,
) {
    // No secondary or tertiary button is passed, so continuing is the only choice offered.
    DialogDefaults.INSTANCE.Default(
        iconResId = R.string.realitychecktitle,
        bodyText = bodyText,
        primaryButton = DialogButton(
            title = stringResource(R.string.buttonlabelcontinueplaying),
            action = { onClick("CONTINUE_PLAYING") }
        ),
    )
}
