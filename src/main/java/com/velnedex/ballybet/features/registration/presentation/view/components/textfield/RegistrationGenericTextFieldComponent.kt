/*
 * Lays out a labelled registration text field bound to a ValidatedFieldState, with the label on
 * top, the base field below it, and an error message underneath when the state holds one. Input
 * and error are read from the state's values, so edits and validation results recompose the
 * column. By default, typed text is written back with setValue, and focus changes reach the caller
 * together with the state they belong to.
 */
package com.velnedex.ballybet.features.registration.presentation.view.components.textfield

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.text.input.TextFieldValue
import com.velnedex.ballybet.features.registration.presentation.view.components.RegistrationErrorLabel
import com.velnedex.compose.theme.AppTheme
import androidx.compose.foundation.text.KeyboardOptions as TextInputOptions
import validation2.ValidatedFieldState

@Composable
internal fun RegistrationGenericTextField(
    modifier: Modifier = Modifier,
    label: String,
    component: ValidatedFieldState,
    onFocusChanged: (FocusState, ValidatedFieldState) -> Unit,
    onValueChange: (TextFieldValue) -> Unit = { value: TextFieldValue -> component.setValue(value.text) },
    minLines: Int = 1,
    keyboardOptions: TextInputOptions? = null,
    maxLines: Int = 0,
) {
    Column(modifier = modifier) {
        RegistrationTextFieldLabel(label)
        // A non-blank error string is what marks the field as in error, so an error made only of
        // whitespace counts as no error.
        RegistrationBaseTextField(
            Modifier.fillMaxWidth(),
            component.input.value,
            onValueChange,
            component.error.value.isNotBlank(),
            minLines,
            { focusState: FocusState ->
                onFocusChanged(focusState, component)
            },
            keyboardOptions,
            null,
            maxLines
        )
        // This uses the same non-blank test as the error flag above, so the message appears only
        // when the field is drawn in its error state.
        if (component.error.value.isNotBlank()) {
            Spacer(Modifier.height(AppTheme.spacing))
            RegistrationErrorLabel(Modifier, component.error.value)
        }
    }
}
