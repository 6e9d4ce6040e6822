package com.velnedex.compose.components.dialog.types

import androidx.compose.runtime.Composable
import app.dialog.DialogButton
import app.util3.DialogDefaults
import com.velnedex.compose.models.dialog.button.DialogButtonLayoutStyle

/**
 * A dialog with a title, a plain text body and up to two buttons, laid out in the given style
 * ([button1] takes the primary place, [button2] the secondary one).
 */
@Composable
fun dialogWithTitleAndStringBody(
    title: String,
    body: String,
    button1: DialogButton?,
    button2: DialogButton? = null,
    layoutStyle: DialogButtonLayoutStyle = DialogButtonLayoutStyle.PrimarySecondaryUnderlined,
) {
    DialogDefaults.INSTANCE.Default(
        title = title,
        bodyText = body,
        primaryButton = button1,
        secondaryButton = button2,
        buttonLayoutStyle = layoutStyle,
    )
}
