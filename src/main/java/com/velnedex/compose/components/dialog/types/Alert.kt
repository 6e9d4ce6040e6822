/*
 * Builds alert dialogs. Each Alert overload turns its title and body inputs into a String title
 * and a DialogBody.BodyText, then hands them to AlertBase. AlertBase assembles the logo header, an
 * optional subtitle, the body and the button row for BaseDialogPopup. The overloads differ only in
 * whether the title and body arrive as string resources or plain strings. All three share the
 * PrimarySecondaryUnderlined default button layout.
 */
package com.velnedex.compose.components.dialog.types

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.dialog.DialogButton
import app.dialog.DialogButtonLayouts
import dialogmodels.DialogBody
import content.DialogContent
import dialog.DialogCustomBody
import dialogmodels.DialogSubtitle
import com.velnedex.compose.components.dialog.base.BaseDialogPopup
import com.velnedex.compose.models.dialog.button.DialogButtonLayoutStyle
import app.util3.DialogDefaults

@Composable
fun DialogDefaults.Alert(
    @StringRes titleResId: Int,
    message: String? = null,
    @StringRes bodyTextResId: Int,
    primaryButton: DialogButton?,
    secondaryButton: DialogButton? = null,
    tertiaryButton: DialogButton? = null,
    logo: DialogContent? = null,
    buttonLayoutStyle: DialogButtonLayoutStyle = DialogButtonLayoutStyle.PrimarySecondaryUnderlined,
) = AlertBase(
    stringResource(titleResId), message, DialogBody.BodyText().apply {
        // The body keeps the resource id rather than resolved text, so an empty BodyText is built
        // and textResId is set afterwards. The title, by contrast, is resolved here with
        // stringResource, which is composable, so this overload must be called during composition.
        textResId = bodyTextResId
    }, primaryButton, secondaryButton, tertiaryButton, logo, buttonLayoutStyle
)

@Composable
fun DialogDefaults.Alert(
    @StringRes titleResId: Int,
    message: String? = null,
    bodyText: String,
    primaryButton: DialogButton?,
    secondaryButton: DialogButton? = null,
    tertiaryButton: DialogButton? = null,
    logo: DialogContent? = null,
    buttonLayoutStyle: DialogButtonLayoutStyle = DialogButtonLayoutStyle.PrimarySecondaryUnderlined,
) {
    // Works like the resource-body overload, except the body text is already a string and goes
    // straight to the BodyText constructor.
    AlertBase(stringResource(titleResId), message, DialogBody.BodyText(bodyText), primaryButton, secondaryButton, tertiaryButton, logo, buttonLayoutStyle)
}

@Composable
fun DialogDefaults.Alert(
    title: String,
    message: String? = null,
    bodyText: String,
    primaryButton: DialogButton?,
    secondaryButton: DialogButton? = null,
    tertiaryButton: DialogButton? = null,
    logo: DialogContent? = null,
    buttonLayoutStyle: DialogButtonLayoutStyle = DialogButtonLayoutStyle.PrimarySecondaryUnderlined,
) = AlertBase(
    title, message, DialogBody.BodyText(bodyText), primaryButton, secondaryButton, tertiaryButton, logo, buttonLayoutStyle
)

@Composable
fun DialogDefaults.AlertBase(
    title: String,
    message: String?,
    content: DialogBody.BodyText,
    primaryButton: DialogButton?,
    secondaryButton: DialogButton?,
    tertiaryButton: DialogButton?,
    logo: DialogContent?,
    buttonLayoutStyle: DialogButtonLayoutStyle,
) {
    // A null message gives a null subtitle, not an empty SubtitleText. buildButtons receives all
    // three buttons, any of which may be null, together with the chosen layout style.
    BaseDialogPopup(
        header = DialogCustomBody.WithLogo(title, logo),
        subtitle = message?.let { DialogSubtitle.SubtitleText(message) },
        body = content,
        buttons = DialogButtonLayouts.buildButtons(
            primaryButton = primaryButton,
            secondaryButton = secondaryButton,
            tertiaryButton = tertiaryButton,
            buttonLayoutStyle = buttonLayoutStyle
        )
    )
}
