/*
 * Shows the registration text field by wrapping RegistrationBaseTextFieldContent in
 * FocusAvailableProvider, passing the caller's value, callbacks, line limits and keyboard options
 * straight through.
 */
package com.velnedex.ballybet.features.registration.presentation.view.components.textfield

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import com.velnedex.compose.components.provider.FocusAvailableProvider
import androidx.compose.foundation.text.KeyboardOptions as KeyboardConfig
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.foundation.interaction.MutableInteractionSource as InteractionHandle

@Composable
public fun RegistrationBaseTextField(
    modifier: Modifier,
    textFieldValue: String,
    onValueChanged: (TextFieldValue) -> Unit,
    isError: Boolean,
    minLines: Int,
    onFocusChanged: (FocusState) -> Unit,
    keyboardOptions: KeyboardConfig?,
    interactionSource: InteractionHandle?,
    maxLines: Int,

    ) {
    // This state is remembered across recompositions and starts false. It is handed to the content
    // as focused, and this function never writes it.
    val hasFocus = remember { mutableStateOf(false) }

    // The content builder returns a function, which is then called with the forwardFocus value the
    // provider supplies.
    FocusAvailableProvider(
        content = { forwardFocus ->
            RegistrationBaseTextFieldContent(
                modifier = modifier,
                value = textFieldValue,
                onValueChange = onValueChanged,
                isError = isError,
                minLines = minLines,
                onFocusChanged = onFocusChanged,
                keyboardOptions = keyboardOptions,
                // The interaction source is not forwarded to the field content.
                interactionSource = null,
                focused = hasFocus,
                maxLines = maxLines,
            )(forwardFocus)
        }
    )
}
