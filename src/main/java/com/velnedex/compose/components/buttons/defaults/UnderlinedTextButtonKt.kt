/*
 * Renders a filled, full-width Material Button with no elevation, with background and content
 * colors from ballyColors, and swaps in a spinner while loading. Passing null for elevation
 * removes the shadow in every state, including pressed and disabled. No text decoration is applied
 * here, so any underline has to come from the textStyle the caller supplies.
 */
package com.velnedex.compose.components.buttons.defaults

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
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
 * As in SecondaryBorderlessButton, textStyle is required and the caller's modifier is followed by
 * fillMaxWidth.
 */
@Composable
fun UnderlinedTextButton(
    modifier: Modifier,
    iconRes: Int? = null,
    label: String,
    textStyle: TextStyle,
    enabled: Boolean = true,
    cornerRadius: Dp = 8.dp,
    loading: Boolean = false,
    icon: ButtonIconConfig? = null,
    onClick: () -> Unit
) = Button(
    onClick = onClick,
    modifier = modifier.fillMaxWidth(),
    enabled = enabled,
    elevation = null,
    shape = RoundedCornerShape(cornerRadius),
    // Disabled colors are translucent variants composited over a fixed base color
    colors = ButtonDefaults.buttonColors(
        ballyColors.underLinedTextButtonBackground,
        ballyColors.underLinedTextButtonContent,
        MaterialTheme.colors.secondary.copy(alpha = 0.1f).compositeOver(Color.DarkGray),
        MaterialTheme.colors.secondary.copy(alpha = 0.3f).compositeOver(Color.DarkGray)
    ),
    content = {
        if (loading) {
            // Unlike the other buttons, the spinner has no padding and takes its color from
            // ballyColors.material, not MaterialTheme.
            CircularProgressIndicator(
                modifier = Modifier,
                color = ballyColors.material.secondary
            )
        } else {
            // label, textStyle and icons are used only here, so changing them has no effect while
            // loading is true.
            ButtonContent(
                iconRes = iconRes,
                label = label,
                textStyle = textStyle,
                icon = icon
            )
        }
    }
)
