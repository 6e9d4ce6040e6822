/*
 * Renders the notification as a dialog with a single button. The body joins the text and the lines
 * with newlines: text "A" with lines ["B","C"] gives "A\nB\nC", and a null text or null lines are
 * simply left out.
 */
package com.velnedex.ballybet.ui.features.customnotification

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.velnedex.ballybet.R
import com.velnedex.compose.components.dialog.types.Default
import app.util3.DialogDefaults
import app.dialog.DialogButton

@Composable
fun CustomNotificationPopup(notificationData: CustomNotificationData, onDismiss: () -> Unit) {
    val text = (listOfNotNull(notificationData.text) + notificationData.lines.orEmpty())
        .joinToString(separator = "\n")
    DialogDefaults.INSTANCE.Default(
        title = notificationData.title.orEmpty(),
        bodyText = text,
        primaryButton = DialogButton(
            title = stringResource(R.string.ok),
            action = onDismiss
        )
    )
}
