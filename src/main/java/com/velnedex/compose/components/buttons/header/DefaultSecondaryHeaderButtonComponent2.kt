/*
 * Captures the arguments of a secondary header button, elevation included, and exposes a
 * no-argument composable that forwards them to `DefaultSecondaryHeaderButtonComponent`.
 */
package com.velnedex.compose.components.buttons.header

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.PaddingValues

private class DefaultSecondaryHeaderButtonComponent2(
    private val modifier: Modifier,
    private val text: String,
    private val style: TextStyle,
    private val contentPadding: PaddingValues,
    private val elevation: Dp,
    private val onClick: () -> Unit,
) {
    /**
     * All fields are vals, so each composition of this lambda uses the values given at
     * construction; `style` is passed as `textStyle`.
     */
    val content: @Composable () -> Unit =
        {
            DefaultSecondaryHeaderButtonComponent(
                modifier = modifier,
                text = text,
                textStyle = style,
                contentPadding = contentPadding,
                elevation = elevation,
                onClick = onClick
            )
        }
}
