/*
 * Captures the arguments of a header balance button and exposes a no-argument composable that
 * forwards them to `HeaderBalanceButton`.
 */
package com.velnedex.compose.components.buttons.header

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.Color

private class HeaderBalanceButton2(
    private val modifier: Modifier,
    private val text: String,
    private val color: Color,
    private val icon: Painter,
    private val contentDescription: String,
    private val onClick: () -> Unit,
) {
    /**
     * The field names are mapped onto differently named parameters: `text` goes to `balance` and
     * `icon` goes to `iconResource`.
     */
    val content: @Composable () -> Unit =
        {
            HeaderBalanceButton(
                modifier = modifier,
                balance = text,
                color = color,
                iconResource = icon,
                contentDescription = contentDescription,
                onClick = onClick,
            )
        }
}
