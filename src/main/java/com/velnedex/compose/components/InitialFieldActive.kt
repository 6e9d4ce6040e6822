/*
 * Factory that returns a new MutableState holding false on each call.
 */
package com.velnedex.compose.components

import androidx.compose.runtime.mutableStateOf

internal object InitialFieldActive : () -> Any? {
    override fun invoke() = mutableStateOf(false)
}
