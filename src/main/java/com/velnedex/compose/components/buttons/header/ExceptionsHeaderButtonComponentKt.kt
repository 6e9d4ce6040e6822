/*
 * Draws a flat header button whose colours come from the caller, and shows the given text as its
 * only label. PrimaryHeaderButton and SecondaryHeaderButton both call it when enabled is false,
 * each passing disabledSecondary as the background and material.onSecondary as the content colour.
 */
package com.velnedex.compose.components.buttons.header

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.velnedex.compose.theme.AppTheme

/**
 * some common part of [PrimaryHeaderButton] and [SecondaryHeaderButton]
 */
@Composable
public fun ExceptionsHeaderButtonComponent(
    modifier: Modifier,
    text: String?,
    textStyle: TextStyle,
    contentPadding: PaddingValues,
    colours: ButtonColors,
    onClick: () -> Unit
) {
    // Both default and pressed elevation are 0.dp, so the button casts no shadow even when tapped.
    // A null text is shown as an empty label.
    Button(
        modifier = modifier,
        onClick = onClick,
        elevation = ButtonDefaults.elevation(0.dp, 0.dp),
        shape = RoundedCornerShape(AppTheme.cornerRadius),
        colors = colours,
        contentPadding = contentPadding,
        content = {
            Text(
                text = text.orEmpty(),
                style = textStyle
            )
        }
    )
}
