/*
 * Factory that returns a new MutableState holding an empty String on each call.
 */
package com.velnedex.compose.components

import androidx.compose.runtime.mutableStateOf

internal object InitialTextFieldState : () -> Any? {
    override fun invoke() = mutableStateOf("")
}
