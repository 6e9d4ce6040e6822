package com.velnedex.ballybet.ui.features.customnotification

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.velnedex.ballybet.R
import com.velnedex.compose.components.dialog.types.dialogWithTitleAndStringBody
import app.dialog.DialogButton

@Composable
fun CustomNotificationPopup(notificationData: CustomNotificationData, onDismiss: () -> Unit) {
    // A null text is dropped rather than printed; for example, text "A" with lines ["B","C"] gives
    // "A\nB\nC", and all null gives an empty body.
    val text = (listOfNotNull(notificationData.text) + notificationData.lines.orEmpty())
        .joinToString(separator = "\n")
    dialogWithTitleAndStringBody(
        title = notificationData.title.orEmpty(),
        body = text,
        button = DialogButton(
            title = stringResource(R.string.ok),
            onClick = onDismiss
        )
    )
}
