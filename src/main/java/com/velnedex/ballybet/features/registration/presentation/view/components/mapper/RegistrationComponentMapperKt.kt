/*
 * Renders a list of form field models as one vertical column, choosing a registration renderer for
 * each field by its runtime subtype. Only the generic text, username, phone number and fallback
 * input branches receive the focus callback, so focus changes reach the caller together with that
 * field's validation state. Only the username renderer also gets the initial-suggestion callback.
 * Switcher, picker, checkbox and display text renderers get just their model, so no callback from
 * here reaches them.
 */
package com.velnedex.ballybet.features.registration.presentation.view.components.mapper

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.velnedex.ballybet.features.registration.presentation.view.components.RegistrationPhoneNumberField as PhoneNumberField
import com.velnedex.ballybet.features.registration.presentation.view.components.RegistrationUsernameField as UsernameField
import com.velnedex.ballybet.features.registration.presentation.view.components.checkbox.RegistrationCheckbox
import com.velnedex.ballybet.features.registration.presentation.view.components.picker.ButtonPicker
import com.velnedex.ballybet.features.registration.presentation.view.components.switcher.RegistrationSwitcher
import com.velnedex.ballybet.features.registration.presentation.view.components.text.RegistrationText as text
import com.velnedex.ballybet.features.registration.presentation.view.components.textfield.RegistrationGenericTextField as genericTextField

import dimens.fieldVerticalSpacing

import androidx.compose.ui.focus.FocusState

import validation2.ValidatedFieldState as InputComponent

import app.form.FormField

@Composable
fun renderComponents(
    components: List<FormField>,
    onTextFieldFocusChanged: (FocusState, InputComponent) -> Unit,
    onLoadInitialUsernameSuggestion: (FormField.UsernameField) -> Unit
) {
    // Children stack in list order, so the order of the list is the on-screen order; an empty list
    // gives an empty column.
    Column {
        // The when branches are checked top to bottom and the first match wins, so a field that is
        // both a specific FormField subtype and an InputComponent takes its specific branch.
        components.forEach { component ->
            when (component) {
                is FormField.DisplayText -> {
                    text(component = component)
                }

                is FormField.GenericTextField -> {
                    // A null label becomes an empty string, so the renderer always receives a
                    // String, and the vertical field spacing is applied from here.
                    genericTextField(
                        Modifier.padding(vertical = fieldVerticalSpacing),
                        component.label ?: "",
                        component,
                        onTextFieldFocusChanged
                    )
                }

                is FormField.UsernameField -> {
                    // Both callbacks are passed on, so this renderer can report focus changes and
                    // request its initial suggestion with its own model.
                    UsernameField(
                        component,
                        onTextFieldFocusChanged,
                        onLoadInitialUsernameSuggestion
                    )
                }

                is FormField.SwitcherField -> {
                    RegistrationSwitcher(component = component)
                }

                is FormField.ButtonPickerField -> {
                    ButtonPicker(component = component)
                }

                is FormField.GenericCheckboxField -> {
                    RegistrationCheckbox(component = component)
                }

                is FormField.PhoneNumberField -> {
                    // This branch passes no padding modifier from here, unlike the generic text
                    // branch.
                    PhoneNumberField(component, onTextFieldFocusChanged)
                }

                is InputComponent -> {
                    genericTextField(
                        Modifier.padding(vertical = fieldVerticalSpacing),
                        "Unknown / TODO",
                        component,
                        onTextFieldFocusChanged
                    )
                }

                else -> Text("Unknown / TODO")
            }
        }
    }
}
