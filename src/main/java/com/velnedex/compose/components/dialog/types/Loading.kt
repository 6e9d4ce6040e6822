/*
 * Shows a full-width loading panel with a logo and a message; the resource-id overload resolves
 * its text and delegates to the string overload, which draws a themed rounded surface around the
 * content.
 */
package com.velnedex.compose.components.dialog.types

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.velnedex.compose.theme.AppTheme
import app.util3.DialogDefaults

@Composable
fun DialogDefaults.Loading(
    iconResId: Int,
    logoUrl: String
) {
    Loading(stringResource(iconResId), logoUrl)
}

@Composable
fun DialogDefaults.Loading(
    text: String,
    logoUrl: String
) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(AppTheme.xSmall),
        color = MaterialTheme.colors.surface,
        elevation = AppTheme.none
    ) {
        // The arguments go in the order logoUrl first, then text, which is the reverse of
        // Loading's own parameter order.
        loadingLogoAndMessage(logoUrl, text)
    }
}
