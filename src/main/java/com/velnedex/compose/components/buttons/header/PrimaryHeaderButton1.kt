/*
 * Captures the arguments of a primary header button, including its enabled flag, and exposes a
 * no-argument composable that forwards them to `PrimaryHeaderButton`.
 */
package com.velnedex.compose.components.buttons.header

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.foundation.layout.PaddingValues

private class PrimaryHeaderButton1(
    private val modifier: Modifier,
    private val text: String,
    private val style: TextStyle,
    private val contentPadding: PaddingValues,
    private val enabled: Boolean,
    private val onClick: () -> Unit,
) {
    /**
     * `style` is passed as `textStyle`, and the enabled flag is fixed when the object is built.
     */
    val content: @Composable () -> Unit =
        {
            PrimaryHeaderButton(
                modifier = modifier,
                text = text,
                textStyle = style,
                contentPadding = contentPadding,
                enabled = enabled,
                onClick = onClick
            )
        }
}
