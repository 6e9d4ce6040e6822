/*
 * Renders a dialog whose body is composable content supplied by the caller instead of text. Custom
 * wraps that lambda in a DialogBody.Custom and passes it to BaseDialogPopup. It also passes the
 * title-and-logo header, a subtitle built only when message is non-null, and the buttons from
 * buildButtons.
 */
package com.velnedex.compose.components.dialog.types

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.dialog.DialogButton
import app.dialog.DialogButtonLayouts
import dialogmodels.DialogBody
import content.DialogContent
import dialog.DialogCustomBody
import dialogmodels.DialogSubtitle
import com.velnedex.compose.components.dialog.base.BaseDialogPopup
import com.velnedex.compose.models.dialog.button.DialogButtonLayoutStyle
import app.util3.DialogDefaults

/**
 * The body lambda runs inside the dialog's ColumnScope, so its children stack vertically under the
 * subtitle. BaseDialogPopup takes no dismissible value, so it is not passed on.
 */
@Composable
fun DialogDefaults.Custom(
    title: String,
    message: String?,
    primaryButton: DialogButton?,
    secondaryButton: DialogButton?,
    tertiaryButton: DialogButton? = null,
    logo: DialogContent?,
    dismissible: Boolean,
    body: @Composable ColumnScope.() -> Unit,
) {
    // The button layout is fixed to SecondaryPrimaryUnderlined, and callers have no parameter to
    // change it. Alert instead defaults to PrimarySecondaryUnderlined and lets callers override
    // it.
    BaseDialogPopup(
        header = DialogCustomBody.WithLogo(title, logo),
        subtitle = message?.let { DialogSubtitle.SubtitleText(message) },
        body = DialogBody.Custom().apply { content = body },
        buttons = DialogButtonLayouts.buildButtons(
            primaryButton = primaryButton,
            secondaryButton = secondaryButton,
            tertiaryButton = tertiaryButton,
            buttonLayoutStyle = DialogButtonLayoutStyle.SecondaryPrimaryUnderlined
        ),
    )
}
