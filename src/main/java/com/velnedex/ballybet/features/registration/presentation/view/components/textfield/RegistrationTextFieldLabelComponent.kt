/*
 * Draws a registration field's label in the Material subtitle2 style, then adds an
 * AppTheme.spacing gap so the field below always starts at the same distance from its label.
 */
package com.velnedex.ballybet.features.registration.presentation.view.components.textfield

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.velnedex.compose.theme.AppTheme

@Composable
internal fun RegistrationTextFieldLabel(text: String) {
    Text(
    text = text,
    style = MaterialTheme.typography.subtitle2
    )
    Spacer(Modifier.height(AppTheme.spacing))
}
