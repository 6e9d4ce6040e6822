/*
 * Renders a username field with tappable suggestions beneath it. On first composition it asks the
 * caller to load an initial suggestion, unless the field's flag says one is already loaded. It
 * then shows the shared generic text field, followed by a wrapping row of suggestion buttons.
 * Tapping a suggestion writes it into the field through setValue, and the button matching the
 * current input is drawn as primary.
 */
package com.velnedex.ballybet.features.registration.presentation.view.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.unit.dp
import app.form.FormField
import com.velnedex.ballybet.features.registration.presentation.view.components.textfield.RegistrationGenericTextField
import com.velnedex.compose.components.buttons.suggestion.SuggestionButton
import com.velnedex.compose.theme.AppTheme
import validation2.ValidatedFieldState
import dimens.RegistrationDimens

@Suppress("FunctionNaming")
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun RegistrationUsernameField(
    component: FormField.UsernameField,
    onFocusChanged: (FocusState, ValidatedFieldState) -> Unit,
    onLoadInitialSuggestion: (FormField.UsernameField) -> Unit,
) {
    // Keyed on Unit, so the effect runs once when this field enters composition and again only if
    // it leaves and re-enters. Checking the loaded flag first stops a repeat request once that
    // flag is set.
    LaunchedEffect(Unit) {
        if (component.initialSuggestionLoaded.value.not()) {
            onLoadInitialSuggestion(component)
        }
    }

    Column(
        modifier = Modifier.padding(horizontal = 0.dp, vertical = RegistrationDimens.fieldVerticalPadding),
    ) {
        RegistrationGenericTextField(
            component = component,
            label = component.label.orEmpty(),
            onFocusChanged = onFocusChanged,
        )

        // The spacer and row are omitted entirely when there are no suggestions, so an empty list
        // adds no gap below the field.
        if (component.suggestions.isNotEmpty()) {
            Spacer(Modifier.height(AppTheme.itemSpacing))
            // FlowRow wraps suggestion buttons onto further lines when they exceed the available
            // width, using the same spacing horizontally and vertically.
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(AppTheme.itemSpacing),
                verticalArrangement = Arrangement.spacedBy(AppTheme.itemSpacing),
            ) {
                component.suggestions.forEach { username ->
                    Column {
                        // isPrimary uses exact string equality, so with suggestions anna1 and
                        // anna2 and input anna2, only the second button is primary.
                        SuggestionButton(
                            modifier = Modifier,
                            text = username,
                            isPrimary = username == component.input.value,
                            onClick = {
                                component.setValue(username)
                            },
                        )
                    }
                }
            }
        }
    }
}
