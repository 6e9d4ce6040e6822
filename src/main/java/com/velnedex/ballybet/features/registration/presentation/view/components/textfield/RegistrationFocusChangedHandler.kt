/*
 * Focus callback that records whether the field is focused in a shared MutableState and passes the
 * same FocusState to the caller only when forwardFocus is set.
 */
package com.velnedex.ballybet.features.registration.presentation.view.components.textfield

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import kotlin.Unit

internal class RegistrationFocusChangedHandler(
    private val forwardFocus: Boolean,
    private val onFocusChanged: Function1<FocusState, Unit>,
    private val focused: MutableState<Boolean>
) : Function1<FocusState, Unit> {

    override fun invoke(focusState: FocusState) {
        // This is written before forwarding, so the caller already sees the updated focus value.
        focused.value = focusState.isFocused
        if (forwardFocus) {
            onFocusChanged.invoke(focusState)
        }
    }

}
