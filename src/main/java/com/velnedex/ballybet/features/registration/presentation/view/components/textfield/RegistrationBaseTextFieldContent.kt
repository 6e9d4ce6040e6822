/*
 * Holds the settings of one registration text field and, when invoked during composition, draws it
 * through CustomBasicTextField with a border color chosen from error and focus. Focus lives in the
 * focused MutableState passed in by the caller, and the remembered RegistrationFocusChangedHandler
 * writes to it on every focus change. Because the colors are read from that state here, a focus
 * change makes the field recompose with the new border. forwardFocus decides whether focus events
 * also reach the caller's onFocusChanged.
 */
package com.velnedex.ballybet.features.registration.presentation.view.components.textfield

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.text.input.TextFieldValue
import com.velnedex.compose.components.CustomBasicTextField
import com.velnedex.compose.theme.ballyColors
import dimens.RegistrationDimens
import androidx.compose.foundation.interaction.MutableInteractionSource as FieldInteraction
import kotlin.Unit
import androidx.compose.foundation.text.KeyboardOptions as TextInputOptions
import androidx.compose.ui.text.input.KeyboardType

/**
 * Only focused changes between recompositions; every other value is fixed for this instance.
 */
internal class RegistrationBaseTextFieldContent(
    private val isError: Boolean,
    private val value: String,
    private val modifier: Modifier,
    private val minLines: Int,
    private val maxLines: Int,
    private val keyboardOptions: TextInputOptions?,
    private val interactionSource: FieldInteraction?,
    private val onValueChange: Function1<TextFieldValue, Unit>,
    private val onFocusChanged: Function1<FocusState, Unit>,
    private val focused: MutableState<Boolean>
) {

    @Composable
    operator fun invoke(forwardFocus: Boolean) {
        // Error takes precedence over focus, so an invalid field keeps the error border even while
        // focused.
        val color = if (isError) {
            ballyColors.material.error
        } else if (focused.value) {
            ballyColors.registrationSelectedBorderColor
        } else {
            ballyColors.registrationBorderColor
        }
        val backgroundColor = ballyColors.textFiledBackground
        // Errors and focus both switch the field to the active padding
        val padding = if (focused.value || isError) RegistrationDimens.activeFieldPadding else RegistrationDimens.fieldPadding
        // The same handler is reused across recompositions, and a new one is built only when
        // forwardFocus or onFocusChanged changes.
        val focusChangedHandler = remember(forwardFocus, onFocusChanged) {
            RegistrationFocusChangedHandler(forwardFocus, onFocusChanged, focused)
        }
        CustomBasicTextField(
            textFieldValue = value,
            modifier = modifier,
            textColor = ballyColors.material.onSurface,
            backgroundColor = backgroundColor,
            borderColor = color,
            keyboardType = keyboardOptions?.keyboardType ?: KeyboardType.Text,
            onValueChange = onValueChange,
            onStateChange = focusChangedHandler
        )
    }

}
