/*
 * Wraps Material's OutlinedButton with a rounded shape, a 2 dp border and colors from ballyColors.
 * It switches its content between a spinner and the shared ButtonContent based on the loading
 * flag. The four colors go to ButtonDefaults.buttonColors by position: background, content,
 * disabled background and disabled content. The border is built from one fixed color, so it keeps
 * that color when enabled is false.
 */
package com.velnedex.compose.components.buttons.defaults

import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.BorderStroke
import com.velnedex.compose.theme.AppTheme
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.text.TextStyle
import app.ui.buttons.ButtonIconConfig
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.velnedex.compose.components.buttons.defaults.shared.ButtonContent
import com.velnedex.compose.theme.ballyColors

/**
 * Outlined button whose border and colors come from ballyColors; while loading, the spinner replaces
 * the label and icon, but onClick still fires when enabled.
 */
@Composable
fun SecondaryButton(
    modifier: Modifier,
    iconRes: Int? = null,
    label: String,
    textStyle: TextStyle = MaterialTheme.typography.button,
    enabled: Boolean = true,
    cornerRadius: Dp = 8.dp,
    loading: Boolean = false,
    icon: ButtonIconConfig? = null,
    onClick: () -> Unit
) = OutlinedButton(
    onClick = onClick,
    modifier = modifier,
    enabled = enabled,
    shape = RoundedCornerShape(cornerRadius),
    border = BorderStroke(2.dp, ballyColors.secondaryButtonTextColour),
    // Disabled colors are translucent variants composited over a fixed base color
    colors = ButtonDefaults.buttonColors(
        ballyColors.secondaryButtonColour,
        ballyColors.secondaryButtonContentColour,
        MaterialTheme.colors.secondary.copy(alpha = 0.1f).compositeOver(Color.DarkGray),
        MaterialTheme.colors.secondary.copy(alpha = 0.3f).compositeOver(Color.DarkGray)
    ),
    content = {
        if (loading) {
            // The spinner's color is set explicitly from MaterialTheme, so it ignores the content
            // color chosen above and looks the same whether the button is enabled or disabled.
            CircularProgressIndicator(
                modifier = Modifier.padding(AppTheme.spinnerPadding),
                color = MaterialTheme.colors.onSecondary
            )
        } else {
            // label, textStyle and both icon parameters reach the button only through this branch,
            // so they have no visible effect while loading is true.
            ButtonContent(
                iconRes = iconRes,
                label = label,
                textStyle = textStyle,
                icon = icon
            )
        }
    }
)
