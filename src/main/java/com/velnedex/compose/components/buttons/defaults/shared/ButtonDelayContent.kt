/*
 * Wraps a composable that takes a disabled flag, and invoking the wrapper always calls it with
 * false.
 */
package com.velnedex.compose.components.buttons.defaults.shared

import androidx.compose.runtime.Composable

internal class ButtonDelayContent(private val content: @Composable (disabled: Boolean) -> Unit) {

    @Composable
    operator fun invoke() = content(false)
}
