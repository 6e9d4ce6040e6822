/*
 * Shows the post-session reminder, inserting the state's elapsed minutes into the body string
 * resource. Its single Continue button closes the hosting screen by calling finishActivity, and no
 * channel name is reported.
 */
package com.velnedex.ballybet.libraries.session_reminder.presentation.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.velnedex.ballybet.libraries.session_reminder.R
import com.velnedex.ballybet.libraries.session_reminder.presentation.viewmodel.DalnoRioState
import com.velnedex.compose.components.dialog.types.Default
import app.util3.DialogDefaults
import com.velnedex.compose.models.dialog.button.DialogButtonLayoutStyle
import app.dialog.DialogButton

@Composable
internal fun OneHourDalnoRioDialogComponent(
    type: DalnoRioState.OneHourReminder,
    finishActivity: () -> Unit,

) {
    DialogDefaults.INSTANCE.Default(
        title = stringResource(R.string.responsibledialogposttitle),
        bodyText = stringResource(R.string.responsibledialogpostdialogbody, type.elapsedTimeInMinutes),
        primaryButton = DialogButton(
            title = stringResource(R.string.buttonlabel006continue),
        ) {
            // Continue is the only exit here, and nothing is reported to a click handler before
            // the activity finishes.
            finishActivity()
        },
        buttonLayoutStyle = DialogButtonLayoutStyle.PrimaryPrimarySecondary,
    )
}
