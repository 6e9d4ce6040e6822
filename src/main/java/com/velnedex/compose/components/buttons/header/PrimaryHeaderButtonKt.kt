package com.velnedex.compose.components.buttons.header

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import com.velnedex.compose.theme.AppTheme
import com.velnedex.compose.theme.ballyColors

/**
 * will be shown if button enabled
 */
@Composable
public fun DefaultPrimaryHeaderButton(
    modifier: Modifier,
    text: String?,
    textStyle: TextStyle,
    contentPadding: PaddingValues,
    onClick: () -> Unit
) {
    // Uses the button's default elevation, unlike the disabled variant, which sets elevation to
    // zero. The background comes from MaterialTheme.colors.secondary and the content colour from the
    // header accent. A null text shows as empty.
    Button(
        modifier = modifier,
        onClick = onClick,
        shape = RoundedCornerShape(AppTheme.cornerRadius),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = MaterialTheme.colors.secondary,
            contentColor = ballyColors.primaryButtonVariantColor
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
 * @param enabled - if true header button shows primary colours, if false - disabled colours
 * @param onClick - callback that triggers on each tap on this button
 */
@Composable
public fun PrimaryHeaderButton(
    modifier: Modifier,
    text: String?,
    textStyle: TextStyle,
    contentPadding: PaddingValues,
    enabled: Boolean,
    onClick: () -> Unit
) {
    // The enabled flag only picks the colours. Button's own enabled state is never set, so taps
    // reach onClick in both branches.
    if (enabled) {
        DefaultPrimaryHeaderButton(
            modifier = modifier,
            text = text,
            textStyle = textStyle,
            contentPadding = contentPadding,
            onClick = onClick
        )
    } else {
        // Disabled colours are passed as the background and content colours. The shared component
        // keeps the same shape, padding and text style as the enabled button.
        ExceptionsHeaderButtonComponent(
            modifier = modifier,
            text = text,
            textStyle = textStyle,
            contentPadding = contentPadding,
            colours = ButtonDefaults.buttonColors(
                backgroundColor = ballyColors.disabledSecondary,
                contentColor = ballyColors.material.onSecondary
            ),
            onClick = onClick
        )
    }
}
