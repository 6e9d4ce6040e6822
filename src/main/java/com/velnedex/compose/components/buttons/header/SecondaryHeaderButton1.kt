/*
 * Captures the arguments of a secondary header button, including elevation and the enabled flag,
 * and exposes a no-argument composable that forwards them to `SecondaryHeaderButton`.
 */
package com.velnedex.compose.components.buttons.header

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.PaddingValues

private class SecondaryHeaderButton1(
    private val modifier: Modifier,
    private val text: String,
    private val style: TextStyle,
    private val contentPadding: PaddingValues,
    private val elevation: Dp,
    private val enabled: Boolean,
    private val onClick: () -> Unit,
) {
    /**
     * Every value comes from a val field, so enabled and elevation cannot change after
     * construction; `style` is passed as `textStyle`.
     */
    val content: @Composable () -> Unit =
        {
            SecondaryHeaderButton(
                modifier = modifier,
                text = text,
                textStyle = style,
                contentPadding = contentPadding,
                elevation = elevation,
                enabled = enabled,
                onClick = onClick
            )
        }
}
