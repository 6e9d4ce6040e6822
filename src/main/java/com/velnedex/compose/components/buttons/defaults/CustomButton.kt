/*
 * Renders a themed button whose label is a centered row with an optional leading icon followed by
 * the title text. The default colors are read from the theme's primary and onPrimary at
 * composition time, and callers can pass their own ButtonColors to replace them.
 */
package com.velnedex.compose.components.buttons.defaults

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.velnedex.compose.components.buttons.defaults.shared.LeadingIcon
import app.ui.buttons.ButtonIconConfig

@Composable
fun CustomButton(
    title: String,
    modifier: Modifier = Modifier,
    colors: ButtonColors = ButtonDefaults.buttonColors(
        backgroundColor = MaterialTheme.colors.primary,
        contentColor = MaterialTheme.colors.onPrimary
    ),
    leadingIcon: ButtonIconConfig? = null,
    onClick: () -> Unit,
) {
    Button(
        modifier = modifier,
        colors = colors,
        onClick = { onClick() }
    ) {
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon config is passed on even when it is null, and it comes before the Text, so
            // any icon sits to the left of the title.
            LeadingIcon(leadingIcon)
            Text(
                text = title
            )
        }
    }
}
