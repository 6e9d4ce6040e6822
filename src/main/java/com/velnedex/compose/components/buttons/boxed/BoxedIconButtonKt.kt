/*
 * Renders a full-width Material button with rounded corners, a thin border and a fixed resting
 * elevation, and hands the config plus a 14sp variant of the theme's h5 style to
 * BoxedIconButtonContent to fill it. Colors default to the theme's background and secondary but a
 * caller can replace them, and clicks go straight to the caller's onClick.
 */
package com.velnedex.compose.components.buttons.boxed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.buttons.BoxedIconButtonConfig
import com.velnedex.compose.theme.AppTheme

/**
 * These sizes are plain floats that become sp or dp only where they are used, so cornerRadius, for
 * example, gives an 8dp corner.
 */
private const val textSize = 14f
private const val cornerRadius = 8f
private const val buttonSize = 28f
private const val borderWidth = 1f
private const val horizontalPadding = 4f

@Composable
fun BoxedIconButton(
    modifier: Modifier,
    boxedIconButton: BoxedIconButtonConfig,
    colors: ButtonColors = ButtonDefaults.buttonColors(
        backgroundColor = MaterialTheme.colors.background,
        contentColor = MaterialTheme.colors.secondary
    ),
    onClick: () -> Unit
) {
    // Only the font size is overridden, and every other property of h5 is kept.
    val textStyle = MaterialTheme.typography.h5.copy(fontSize = textSize.sp)
    Button(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = AppTheme.paddingDefault),
        elevation = ButtonDefaults.elevation(
            defaultElevation = horizontalPadding.dp,
        ),
        shape = RoundedCornerShape(cornerRadius.dp),
        border = BorderStroke(
            width = borderWidth.dp,
            color = Color(0xFFE9E6EB)
        ),
        colors = colors,
        onClick = onClick
    ) {
        BoxedIconButtonContent(boxedIconButton, textStyle)
    }
}
