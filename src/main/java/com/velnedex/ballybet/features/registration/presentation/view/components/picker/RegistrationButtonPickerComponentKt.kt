/*
 * Renders a button-picker field through the shared picker component, with an error label below
 * when the field's error text is not blank. The selected button is found by matching the field's
 * current input against the option values. Picking an option stores its value and clears the
 * error, so the label disappears.
 */
package com.velnedex.ballybet.features.registration.presentation.view.components.picker

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.velnedex.ballybet.features.registration.presentation.view.components.RegistrationErrorLabel
import androidx.compose.ui.graphics.RectangleShape
import com.velnedex.compose.components.picker.ButtonPicker as ButtonPickerComponent
import com.velnedex.compose.theme.paddingDefault as defaultSpacing

import dimens.fieldVerticalSpacing

import app.form.FormField

import androidx.compose.foundation.layout.Spacer as SpacerComposable

@Composable
fun ButtonPicker(
    component: FormField.ButtonPickerField,
) {
    Column(
        modifier = Modifier.padding(vertical = fieldVerticalSpacing)
    ) {
        val hasError = component.error.value.isNotBlank()
        // This gives -1 when no option matches the input, for example empty input, and the first
        // match when option values repeat.
        val selectedIndex = component.options.indexOfFirst { option ->
            option.value == component.input.value
        }
        ButtonPickerComponent(
            Modifier,
            component.options,
            hasError,
            RectangleShape,
            selectedIndex
        ) { value ->
            component.setValue(value)
            // Clearing the error makes hasError false, so the error label goes away after a pick.
            component.setError("")
        }
        if (hasError) {
            // The spacer separates the picker from the error label by the default spacing.
            SpacerComposable(modifier = Modifier.height(defaultSpacing))
            RegistrationErrorLabel(Modifier, component.error.value)
        }
    }
}
