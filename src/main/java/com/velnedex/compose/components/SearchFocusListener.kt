/*
 * Copies each focus change into searchActive. It calls onActivated on every focused event,
 * including repeated focused events with no blur between them.
 */
package com.velnedex.compose.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

internal class SearchFocusListener(
    private val searchActive: MutableState<Boolean>,
    private val onActivated: () -> Unit
) : (FocusState) -> Unit {
    override fun invoke(focusState: FocusState) {
        searchActive.value = focusState.isFocused
        if (focusState.isFocused) {
            onActivated()
        }
    }
}
