/*
 * Renders a checkbox form field with an optional label and, below it, the field's current error
 * message. The checked state, enabled flag and error text are all read from the FormField and
 * FieldRegistry, so the composable keeps no state of its own. A toggle writes into the field's
 * input and then notifies FieldRegistry.
 */
package com.velnedex.ballybet.features.registration.presentation.view.components.checkbox

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.velnedex.compose.theme.Spacing
import app.fields.FieldRegistry
import app.form.FormField
import com.velnedex.ballybet.features.registration.presentation.view.components.RegistrationErrorLabel
import com.velnedex.ballybet.features.registration.presentation.view.components.text.RegistrationText
import com.velnedex.compose.components.checkbox.LabeledCheckbox
import com.velnedex.compose.theme.AppTheme

@Composable
fun RegistrationCheckbox(component: FormField.GenericCheckboxField) {
    Column(modifier = Modifier.padding(vertical = Spacing.vertical)) {
        // The new value is stored in component.input before FieldRegistry.update runs, so the
        // registry sees the toggled value. A null label leaves the label slot empty.
        LabeledCheckbox(
            modifier = Modifier.fillMaxWidth(),
            checked = component.input.value,
            enabled = FieldRegistry.isEnabled(component),
            onCheckedChange = { value ->
                component.input.value = value
                FieldRegistry.update(component)
            },
            label = {
                component.label?.let { RegistrationText(FormField.DisplayText.PrimaryText(it)) }
            }
        )
        // A blank error, whether empty or whitespace only, hides both the spacer and the label, so
        // no gap is left under the checkbox.
        if (component.error.value.isNotBlank()) {
            Spacer(Modifier.height(AppTheme.errorLabelSpacing))
            RegistrationErrorLabel(text = component.error.value)
        }
    }
}
