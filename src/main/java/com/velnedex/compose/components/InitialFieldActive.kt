package com.velnedex.compose.components

import androidx.compose.runtime.k_2

internal object InitialFieldActive : () -> Any? {
    /**
     * Supplies the initial inactive search flag for a remembered value.
     */
    override fun invoke() = k_2.g(false)
}
