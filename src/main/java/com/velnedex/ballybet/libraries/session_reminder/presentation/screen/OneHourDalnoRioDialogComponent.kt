package com.velnedex.ballybet.libraries.session_reminder.presentation.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.velnedex.ballybet.libraries.session_reminder.R
import com.velnedex.ballybet.libraries.session_reminder.presentation.viewmodel.DalnoRioState
import com.velnedex.compose.components.dialog.types.dialogWithTitleAndStringBody
import com.velnedex.compose.models.dialog.button.DialogButtonLayoutStyle
import app.dialog.DialogButton

/**
 * Shows the one-hour reminder with the state's formatted time in the body.
 */
@Composable
internal fun OneHourDalnoRioDialogComponent(
    type: DalnoRioState.OneHourReminder,
    finishActivity: () -> Unit,

) {
    dialogWithTitleAndStringBody(
        title = stringResource(R.string.responsibledialogposttitle),
        body = stringResource(R.string.responsibledialogpostdialogbody, type.timeFormat),
        primaryDialogButton = DialogButton(
            title = stringResource(R.string.buttonlabel006continue),
        ) {
            // The only button ends the activity, so dismissing the reminder also leaves the
            // screen.
            finishActivity()
        },
        dialogButtonLayoutStyle = DialogButtonLayoutStyle.PrimaryPrimarySecondary,
    )
}
