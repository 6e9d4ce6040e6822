package com.velnedex.compose.components

import androidx.compose.runtime.k_2

internal object InitialTextFieldState : () -> Any? {
    /**
     * Supplies the initial empty query state for a remembered value.
     */
    override fun invoke() = k_2.g("")
}
