/*
 * Renders the registration form's display-text items as Compose Text, with one composable per
 * kind: primary, secondary, title and subtitle. RegistrationText checks which DisplayText subtype
 * it was given and passes only its text to the matching composable. All four align text to the
 * start and leave AppTheme.spacing below. Primary and secondary text also use that spacing above,
 * while titles and subtitles use RegistrationDimens.titleTopPadding above to set them apart from
 * earlier content.
 */
package com.velnedex.ballybet.features.registration.presentation.view.components.text

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.velnedex.compose.theme.AppTheme
import com.velnedex.compose.theme.ballyTypography
import dimens.RegistrationDimens
import app.form.FormField.DisplayText as RegistrationComponent
import com.velnedex.compose.theme.ballyColors
import textstyles.secondaryTextStyle
import textstyles.subTitleTextStyle
import textstyles.titleTextStyle

@Composable
internal fun RegistrationPrimaryText(text: String) {
    Text(
        text = text,
        modifier = Modifier.padding(vertical = AppTheme.spacing),
        textAlign = TextAlign.Start,
        style = ballyTypography.body1
    )
}

@Composable
internal fun RegistrationSecondaryText(text: String) {
    Text(
        text = text,
        modifier = Modifier.padding(vertical = AppTheme.spacing),
        textAlign = TextAlign.Start,
        style = secondaryTextStyle(ballyTypography)
    )
}

/**
 * This is the only kind that sets a color, the theme's secondary color, so titles stand out from
 * subtitles that otherwise share the same padding.
 */
@Composable
internal fun RegistrationTitle(text: String) {
    Text(
        text = text,
        modifier = Modifier.padding(top = RegistrationDimens.titleTopPadding, bottom = AppTheme.spacing),
        color = ballyColors.material.secondary,
        textAlign = TextAlign.Start,
        style = titleTextStyle(ballyTypography)
    )
}

@Composable
internal fun RegistrationSubTitle(text: String) {
    Text(
        text = text,
        modifier = Modifier.padding(top = RegistrationDimens.titleTopPadding, bottom = AppTheme.spacing),
        textAlign = TextAlign.Start,
        style = subTitleTextStyle(ballyTypography)
    )
}

@Composable
internal fun RegistrationText(component: RegistrationComponent) {
    // Each branch passes on just component.text, so the kind of component decides the style and
    // padding, not the content.
    when (component) {
        is RegistrationComponent.PrimaryText -> RegistrationPrimaryText(component.text)
        is RegistrationComponent.SecondaryText -> RegistrationSecondaryText(component.text)
        is RegistrationComponent.Title -> RegistrationTitle(component.text)
        is RegistrationComponent.SubTitle -> RegistrationSubTitle(component.text)
    }
}
