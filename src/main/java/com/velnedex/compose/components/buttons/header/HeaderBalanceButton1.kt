/*
 * Builds row content for a balance button. The content is the balance text followed by an icon on
 * a rectangular background, with colours taken from the theme's exception balance entries.
 */
package com.velnedex.compose.components.buttons.header

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.TextUnit
import com.velnedex.compose.theme.ballyColors
import spacing.PaddingComponent

private class HeaderBalanceButton1(
    private val text: String,
    private val fontSize: TextUnit,
    private val icon: Painter,
    private val contentDescription: String,
) {
    /**
     * One padding value is both the gap after the text and the icon's horizontal inset, so
     * changing it moves both.
     */
    private val horizontalPadding = PaddingComponent.biggest

    /**
     * The icon fills all the space the row gives it. The background is applied before the padding,
     * so the coloured rectangle also covers the inset around the icon.
     */
    val content: @Composable RowScope.() -> Unit =
        {
            Text(
                text = text,
                modifier = Modifier.padding(end = horizontalPadding),
                fontSize = fontSize
            )
            val iconTint = ballyColors.headerBalanceColorException
            val iconModifier =
                Modifier
                    .fillMaxSize()
                    .background(
                        ballyColors.headerBalanceIconBackgroundColorException,
                        shape = RectangleShape
                    )
                    .padding(horizontal = horizontalPadding)

            Icon(
                painter = icon,
                contentDescription = contentDescription,
                modifier = iconModifier,
                tint = iconTint
            )
        }
}
