/*
 * Captures the arguments of a primary header button and exposes a no-argument composable that
 * forwards them to `DefaultPrimaryHeaderButton`, so the button can be handed around as a lambda.
 */
package com.velnedex.compose.components.buttons.header

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.foundation.layout.PaddingValues

private class DefaultPrimaryHeaderButton2(
    private val modifier: Modifier,
    private val text: String,
    private val style: TextStyle,
    private val contentPadding: PaddingValues,
    private val onClick: () -> Unit,
) {
    /**
     * The `style` field feeds the `textStyle` parameter.
     */
    val content: @Composable () -> Unit =
        {
            DefaultPrimaryHeaderButton(
                modifier = modifier,
                text = text,
                textStyle = style,
                contentPadding = contentPadding,
                onClick = onClick
            )
        }
}
