/*
 * Keeps a label and its text style and exposes them as row-scoped content that draws a single
 * Text.
 */
package com.velnedex.compose.components.buttons.header

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

private class DefaultSecondaryHeaderButtonComponent1(
    private val text: String,
    private val style: TextStyle,
) {
    val content: @Composable RowScope.() -> Unit = { Text(text = text, style = style) }
}
