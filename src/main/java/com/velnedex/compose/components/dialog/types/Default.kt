/*
 * Provides overloads of DialogDefaults.Default that build a dialog from a title, an optional
 * subtitle, a body, up to three buttons, an optional logo and a button layout style. Each overload
 * normalises its input and then calls DefaultBase. The resource-id overloads resolve the id with
 * stringResource, use the result as the title and pass no subtitle. The string-body overloads wrap
 * the text in DialogBody.BodyText. DefaultBase then maps everything onto BaseDialogPopup, so a
 * change to the dialog layout belongs there rather than in the overloads.
 */
package com.velnedex.compose.components.dialog.types

import com.velnedex.compose.components.dialog.base.BaseDialogPopup
import com.velnedex.compose.models.dialog.button.DialogButtonLayoutStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.util3.DialogDefaults
import app.dialog.DialogButton
import app.dialog.DialogButtonLayouts
import content.DialogContent
import dialog.DialogCustomBody
import dialogmodels.DialogBody
import dialogmodels.DialogSubtitle

/**
 * The string resolved from iconResId becomes the dialog title, and subtitle is always null here;
 * primaryButton has no default, so callers must pass it, even if only as null.
 */
@Composable
fun DialogDefaults.Default(
    iconResId: Int,
    title: String? = null,
    bodyText: DialogBody,
    primaryButton: DialogButton?,
    secondaryButton: DialogButton? = null,
    tertiaryButton: DialogButton? = null,
    logo: DialogContent? = null,
    buttonLayoutStyle: DialogButtonLayoutStyle = DialogButtonLayoutStyle.PrimarySecondaryUnderlined,
) {
    DefaultBase(
        title = stringResource(id = iconResId),
        subtitle = null,
        bodyText = bodyText,
        primaryButton = primaryButton,
        secondaryButton = secondaryButton,
        tertiaryButton = tertiaryButton,
        logo = logo,
        buttonLayoutStyle = buttonLayoutStyle
    )
}

@Composable
fun DialogDefaults.Default(
    iconResId: Int,
    title: String? = null,
    bodyText: String,
    primaryButton: DialogButton?,
    secondaryButton: DialogButton? = null,
    tertiaryButton: DialogButton? = null,
    logo: DialogContent? = null,
    buttonLayoutStyle: DialogButtonLayoutStyle = DialogButtonLayoutStyle.PrimarySecondaryUnderlined,
) {
    // Wraps the plain string in DialogBody.BodyText so that it reaches DefaultBase as the same
    // body type the DialogBody overloads pass through unchanged.
    DefaultBase(
        title = stringResource(id = iconResId),
        subtitle = null,
        bodyText = DialogBody.BodyText(content = bodyText),
        primaryButton = primaryButton,
        secondaryButton = secondaryButton,
        tertiaryButton = tertiaryButton,
        logo = logo,
        buttonLayoutStyle = buttonLayoutStyle
    )
}

@Composable
fun DialogDefaults.Default(
    title: String,
    subtitle: String? = null,
    bodyText: DialogBody,
    primaryButton: DialogButton? = null,
    secondaryButton: DialogButton? = null,
    tertiaryButton: DialogButton? = null,
    logo: DialogContent? = null,
    buttonLayoutStyle: DialogButtonLayoutStyle = DialogButtonLayoutStyle.PrimarySecondaryUnderlined,
) {
    // Arguments are passed by position, so they must stay in DefaultBase's parameter order;
    // swapping two of the nullable buttons would still compile but would move those buttons to
    // other slots.
    DefaultBase(title, subtitle, bodyText, primaryButton, secondaryButton, tertiaryButton, logo, buttonLayoutStyle)
}

@Composable
fun DialogDefaults.Default(
    title: String,
    subtitle: String? = null,
    bodyText: String,
    primaryButton: DialogButton? = null,
    secondaryButton: DialogButton? = null,
    tertiaryButton: DialogButton? = null,
    logo: DialogContent? = null,
    buttonLayoutStyle: DialogButtonLayoutStyle = DialogButtonLayoutStyle.PrimarySecondaryUnderlined,
) {
    // Same as the positional overload but with a plain-string body; like the other overloads it
    // forwards logo.
    DefaultBase(
        title,
        subtitle = subtitle,
        bodyText = DialogBody.BodyText(content = bodyText),
        primaryButton = primaryButton,
        secondaryButton = secondaryButton,
        tertiaryButton = tertiaryButton,
        logo = logo,
        buttonLayoutStyle = buttonLayoutStyle
    )
}

/**
 * Turns the normalised inputs into BaseDialogPopup's slots: title and logo share one WithLogo
 * header, and a null subtitle stays null rather than producing an empty subtitle. The three
 * buttons and the style go to buildButtons, whose result fills the button slot.
 */
@Composable
fun DialogDefaults.DefaultBase(
    title: String,
    subtitle: String?,
    bodyText: DialogBody,
    primaryButton: DialogButton?,
    secondaryButton: DialogButton?,
    tertiaryButton: DialogButton?,
    logo: DialogContent?,
    buttonLayoutStyle: DialogButtonLayoutStyle
) {
    // header and subtitle are named but sit in their own positions, which lets the body and
    // buttons follow positionally; reordering them breaks the call.
    BaseDialogPopup(
        header = DialogCustomBody.WithLogo(title, logo),
        subtitle = subtitle?.let { DialogSubtitle.SubtitleText(it) },
        bodyText,
        DialogButtonLayouts.buildButtons(
            primaryButton,
            secondaryButton,
            tertiaryButton,
            buttonLayoutStyle,
        )
    )
}
