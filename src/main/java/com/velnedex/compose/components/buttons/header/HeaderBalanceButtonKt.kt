/*
 * Draws a header button that shows a caller-formatted balance string followed by an icon. Button
 * content is laid out as a row, so the Text comes first and the Icon sits after it. Background and
 * icon tint come from the exception entries in ballyColors, while the caller's color sets only the
 * balance text.
 */
package com.velnedex.compose.components.buttons.header

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import com.velnedex.compose.theme.Dimens
import com.velnedex.compose.theme.AppTheme
import com.velnedex.compose.theme.ballyColors

/**
 * The balance is shown exactly as passed, with no formatting here. The icon tint is fixed, so the
 * color parameter does not affect it.
 */
@Composable
public fun HeaderBalanceButton(
    modifier: Modifier,
    balance: String,
    color: Color,
    iconResource: Painter,
    contentDescription: String,
    onClick: () -> Unit
) {

    // PaddingValues with only start set leaves top, end and bottom at 0.dp, so the icon sits
    // against the trailing edge. The color in the text style overrides the button's contentColor
    // for the balance only. The button keeps its default elevation.
    Button(
        modifier = modifier,
        onClick = onClick,
        shape = RoundedCornerShape(AppTheme.cornerRadius),
        colors = ButtonDefaults.buttonColors(
                backgroundColor = ballyColors.headerBalanceIconBackgroundColorException,
                contentColor =   ballyColors.headerBalanceColorException
        ),
        contentPadding = PaddingValues(
            start = Dimens.startPadding),
        content = {
            Text(
                text = balance,
                style = TextStyle(
                    color = color,
                    textAlign = TextAlign.End
                )
            )
            Icon(
                painter = iconResource,
                tint = ballyColors.headerBalanceColorException,
                contentDescription = contentDescription
            )
        }
    )
}
