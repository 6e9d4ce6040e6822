package com.velnedex.compose.components.buttons.header

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import z.x_2

/**
 * Holds the arguments for DefaultPrimaryHeaderButton and exposes the call as a composable with no
 * parameters.
 */
private class DefaultPrimaryHeaderButton2(
    private val modifier: Modifier,
    private val text: String,
    private val style: TextStyle,
    private val colors: x_2,
    private val onClick: () -> Unit,
) {
    val content: @Composable () -> Unit =
        {
            DefaultPrimaryHeaderButton(
                modifier = modifier,
                text = text,
                style = style,
                colors = colors,
                onClick = onClick
            )
        }
}
