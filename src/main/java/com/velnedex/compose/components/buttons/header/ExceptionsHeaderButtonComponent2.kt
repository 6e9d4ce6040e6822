package com.velnedex.compose.components.buttons.header

import M.i_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import z.x_2

/**
 * Holds every argument for ExceptionsHeaderButtonComponent so the call can be passed around as a
 * single composable value.
 */
private class ExceptionsHeaderButtonComponent2(
    private val modifier: Modifier,
    private val text: String,
    private val style: TextStyle,
    private val colors: x_2,
    private val border: i_2,
    private val onClick: () -> Unit,
) {
    val content: @Composable () -> Unit =
        {
            ExceptionsHeaderButtonComponent(
                modifier = modifier,
                text = text,
                style = style,
                colors = colors,
                border = border,
                onClick = onClick,
            )
        }
}
