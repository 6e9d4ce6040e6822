/*
 * Draws one row for a registration error message: a small information icon tinted with the theme's
 * error color, a themed gap, then the message text, all centered vertically.
 */
package com.velnedex.ballybet.features.registration.presentation.view.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.velnedex.ballybet.R
import com.velnedex.compose.theme.AppTheme
import com.velnedex.compose.theme.ballyColors

/**
 * Used as the icon's size rather than as padding, so changing it resizes the icon.
 */
private val ErrorLabelPadding = 16.dp
@Composable
fun RegistrationErrorLabel(modifier: Modifier = Modifier, text: String) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        Icon(
            painterResource(R.drawable.ic_information_filled_16),
            contentDescription = "",
            modifier = Modifier.size(ErrorLabelPadding),
            tint = ballyColors.material.error
        )
        Spacer(Modifier.size(AppTheme.iconTextSpacing))
        Text(text = text)
    }
}
