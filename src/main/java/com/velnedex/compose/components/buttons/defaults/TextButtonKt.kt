/*
 * Builds a filled, full-width Material Button with rounded corners and colors from MaterialTheme,
 * using the same loading swap as the other buttons in this package. Elevation is
 * AppTheme.buttonElevation at rest and 0 dp when pressed, so the shadow drops on touch.
 */
package com.velnedex.compose.components.buttons.defaults

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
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
import com.velnedex.compose.theme.AppTheme

/**
 * textStyle has no default here, so every caller must pass one. fillMaxWidth is appended after the
 * caller's modifier, so a width set there still bounds the button.
 */
@Composable
fun SecondaryBorderlessButton(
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
    elevation = ButtonDefaults.elevation(AppTheme.buttonElevation, 0.dp),
    shape = RoundedCornerShape(cornerRadius),
    // Disabled colors are translucent variants composited over a fixed base color
    colors = ButtonDefaults.buttonColors(
        MaterialTheme.colors.onPrimary,
        MaterialTheme.colors.secondary,
        MaterialTheme.colors.secondary.copy(alpha = 0.1f).compositeOver(Color.DarkGray),
        MaterialTheme.colors.secondary.copy(alpha = 0.3f).compositeOver(Color.DarkGray)
    ),
    content = {
        if (loading) {
            // The background is onPrimary and the content is secondary, but the spinner uses
            // onSecondary from MaterialTheme, which does not depend on those colors or on the
            // enabled state.
            CircularProgressIndicator(
                modifier = Modifier.padding(AppTheme.spinnerPadding),
                color = MaterialTheme.colors.onSecondary
            )
        } else {
            // This branch is shown only when loading is false; the icon arguments are passed on
            // unchanged for ButtonContent to lay out.
            ButtonContent(
                iconRes = iconRes,
                label = label,
                textStyle = textStyle,
                icon = icon
            )
        }
    }
)
