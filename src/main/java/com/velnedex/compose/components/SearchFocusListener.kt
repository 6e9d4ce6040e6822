package com.velnedex.compose.components

import Q.Z_2
import g0.s_2

internal class SearchFocusListener(
    private val searchActive: Z_2<Boolean>,
    private val onActivated: () -> Unit
) : (s_2) -> Unit {
    override fun invoke(focusState: s_2) {
        searchActive.value = focusState.d()
        // Both the flag and the callback key off the same focus value, so losing focus clears
        // searchActive without calling onActivated.
        if (focusState.d()) {
            onActivated()
        }
    }
}
