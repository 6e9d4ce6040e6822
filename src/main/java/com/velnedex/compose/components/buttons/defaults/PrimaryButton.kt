/*
 * Builds the main action button, which shows either a progress spinner or the icon-and-text
 * content depending on the loading flag. The background comes from containerColor when enabled and
 * switches to the disabled secondary color when not. The content color stays onPrimary in both
 * states.
 */
package com.velnedex.compose.components.buttons.defaults

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.velnedex.compose.components.buttons.defaults.shared.ButtonContent
import com.velnedex.compose.theme.ballyColors
import app.ui.buttons.ButtonIconConfig

/**
 * The elevation parameter sets no shadow and only feeds the corner radius, so the default of 8
 * gives 8 dp rounded corners.
 */
@Composable
fun PrimaryButton(
    modifier: Modifier = Modifier,
    iconResId: Int? = null,
    text: String = "",
    style: TextStyle = MaterialTheme.typography.button,
    enabled: Boolean = true,
    elevation: Float = 8f,
    loading: Boolean = false,
    leadingIcon: ButtonIconConfig? = null,
    containerColor: Color = ballyColors.material.primary,
    onClick: () -> Unit,
) {
    Button(
        modifier = modifier,
        // Corner radius of the button shape
        shape = RoundedCornerShape(elevation.dp),
        onClick = onClick,
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = containerColor,
            contentColor = MaterialTheme.colors.onPrimary,
            disabledBackgroundColor = ballyColors.disabledSecondary,
            disabledContentColor = MaterialTheme.colors.onPrimary
        ),
        content = {
            if (loading) {
                CircularProgressIndicator(
                    color = ballyColors.progressItemColor,
                    modifier = Modifier
                )
            } else {
                ButtonContent(iconResId, text, leadingIcon, style)
            }
        }
    )
}
