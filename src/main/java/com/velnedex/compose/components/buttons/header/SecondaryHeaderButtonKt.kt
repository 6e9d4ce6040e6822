package com.velnedex.compose.components.buttons.header

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.velnedex.compose.theme.ballyColors

/**
 * will be shown if button enabled
 */
@Composable
public fun DefaultSecondaryHeaderButtonComponent(
    modifier: Modifier,
    text: String?,
    textStyle: TextStyle,
    contentPadding: PaddingValues,
    elevation: Dp,
    onClick: () -> Unit
) {
    // The elevation parameter is used as the corner radius, not as a shadow. The 1dp border uses
    // the same theme colour as the content, drawn over the header accent background. These colours
    // are the reverse of the primary button's.
    OutlinedButton(
        modifier = modifier,
        onClick = onClick,
        shape = RoundedCornerShape(elevation),
        border = BorderStroke(
            1.dp,
            MaterialTheme.colors.secondary
        ),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = ballyColors.primaryButtonVariantColor,
            contentColor = MaterialTheme.colors.secondary
        ),
        contentPadding = contentPadding,
        content = {
            Text(
                text = text.orEmpty(),
                style = textStyle
            )
        }
    )
}

/**
 * @param modifier - modifier applied to the button
 * @param text - text content
 * @param textStyle - style of label content
 * @param contentPadding - space between border and content
 * @param elevation - corner rounding
 * @param enabled - if true header button shows secondary colours, if false - disabled colours
 * @param onClick - callback that triggers on each tap on this button
 */
@Composable
public fun SecondaryHeaderButton(
    modifier: Modifier,
    text: String?,
    textStyle: TextStyle,
    contentPadding: PaddingValues,
    elevation: Dp,
    enabled: Boolean,
    onClick: () -> Unit
) {
    // The enabled flag only picks the colours and border. Button's own enabled state is never set,
    // so onClick fires in both branches. The elevation value is used only when enabled.
    if (enabled) {
        DefaultSecondaryHeaderButtonComponent(
            modifier = modifier,
            text = text,
            textStyle = textStyle,
            elevation = elevation,
            contentPadding = contentPadding,
            onClick = onClick
        )
    } else {
        // The disabled text colour is copied into the text style because a colour set in the style
        // takes priority over the content colour. The disabled state has no border and uses the
        // app corner radius, not elevation.
        ExceptionsHeaderButtonComponent(
            modifier = modifier,
            text = text,
            textStyle = textStyle.copy(
                color = ballyColors.material.onSecondary
            ),
            contentPadding = contentPadding,
            colours = ButtonDefaults.buttonColors(
                backgroundColor = ballyColors.disabledSecondary,
                contentColor = ballyColors.material.onSecondary
            ),
            onClick = onClick
        )
    }
}
