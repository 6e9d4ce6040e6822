/*
 * Renders a phone number field by delegating to the shared generic registration text field. It
 * adds only vertical spacing from RegistrationDimens and a phone keyboard type, uses an empty
 * label when none is set, and passes the focus callback through unchanged.
 */
package com.velnedex.ballybet.features.registration.presentation.view.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.form.FormField
import androidx.compose.foundation.text.KeyboardOptions
import com.velnedex.ballybet.features.registration.presentation.view.components.textfield.RegistrationGenericTextField
import validation2.ValidatedFieldState
import dimens.RegistrationDimens

@Composable
fun RegistrationPhoneNumberField(
    component: FormField.PhoneNumberField,
    onFocusChanged: (FocusState, ValidatedFieldState) -> Unit,
) {
    // KeyboardType.Phone only chooses the soft keyboard layout; it does not restrict or validate
    // the characters entered.
    RegistrationGenericTextField(
        modifier = Modifier.padding(horizontal = 0.dp, vertical = RegistrationDimens.fieldVerticalPadding),
        component = component,
        label = component.label.orEmpty(),
        onFocusChanged = onFocusChanged,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
    )
}
