/*
 * Draws a button's contents as a row: an optional leading icon followed by a transparent gap, then
 * an uppercase single-line label. The label comes from the string resource when iconRes is
 * non-null, otherwise from label. ButtonContent keeps two remembered states, the current font size
 * and a ready flag, and the text's layout callback updates both. The font shrinks on each layout
 * pass until the label fits, and it stays invisible until then.
 */
package com.velnedex.compose.components.buttons.defaults.shared

import androidx.compose.ui.text.TextStyle
import app.ui.buttons.ButtonIconConfig
import androidx.compose.ui.Alignment
import com.velnedex.compose.theme.AppTheme
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

private val LeadingIconSize = 24.dp

@Composable
fun ButtonContent(iconRes: Int?, label: String, icon: ButtonIconConfig?, textStyle: TextStyle) {
    // Stays false until a layout fits; drawWithContent reads it, so sizes that overflow are never
    // painted.
    val isTextReady = remember { mutableStateOf(false) }
    val fontSize = remember { mutableStateOf(textStyle.fontSize) }

    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {

        LeadingIcon(icon)

        // The font shrinks until the text fits in one line; it is only drawn once it fits
        Text(
            modifier = Modifier
                .padding(
                    horizontal = AppTheme.horizontalPadding,
                    vertical = AppTheme.verticalPadding,
                )
                .drawWithContent { if (isTextReady.value) drawContent() },
            text = (iconRes?.let { stringResource(it) } ?: label).uppercase(),
            fontSize = fontSize.value,
            maxLines = 1,
            onTextLayout = {
                if (it.multiParagraph.didExceedMaxLines) {
                    // Each overflowing layout cuts the size by 1%, e.g. 20 sp becomes 19.8 sp. The
                    // state write causes a recomposition and a new layout.
                    fontSize.value *= 0.99
                } else {
                    isTextReady.value = true
                }
            },
            style = textStyle,
        )
    }
}

@Composable
fun LeadingIcon(leadingIcon: ButtonIconConfig?) {
    if (leadingIcon != null) {
        Icon(painter = painterResource(leadingIcon.iconRes), modifier = Modifier.size(LeadingIconSize), contentDescription = stringResource(leadingIcon.descriptionRes))
        // The transparent divider acts as a horizontal gap whose width reuses the theme's vertical
        // padding.
        Divider(color = Color.Transparent, modifier = Modifier.width(AppTheme.verticalPadding))
    }
}
