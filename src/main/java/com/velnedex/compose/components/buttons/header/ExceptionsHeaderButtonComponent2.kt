/*
 * Captures the arguments of an exceptions header button, button colours included, and exposes a
 * no-argument composable that forwards them to `ExceptionsHeaderButtonComponent`.
 */
package com.velnedex.compose.components.buttons.header

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

private class ExceptionsHeaderButtonComponent2(
    private val modifier: Modifier,
    private val text: String,
    private val style: TextStyle,
    private val colors: ButtonColors,
    private val contentPadding: PaddingValues,
    private val onClick: () -> Unit,
) {
    /**
     * The field names differ from the parameters: `style` goes to `textStyle` and `colors` goes to
     * `colours`.
     */
    val content: @Composable () -> Unit =
        {
            ExceptionsHeaderButtonComponent(
                modifier = modifier,
                text = text,
                textStyle = style,
                contentPadding = contentPadding,
                colours = colors,
                onClick = onClick,
            )
        }
}
