/*
 * Shows an image from a URL as a centred, clickable full-width row that calls onClick when tapped.
 */
package com.velnedex.ballybet.casino.gameinfo.presentation.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.velnedex.compose.components.ImageWrapper
import com.velnedex.compose.theme.AppTheme

@Composable
internal fun ImageButtonComponent(imageUrl: String?, onClick: () -> Unit) {
    // A null imageUrl emits nothing, so no space or click target is added.
    imageUrl?.let {
        Box(
            modifier = Modifier
                .padding(horizontal = 0.dp, vertical = AppTheme.spacingExtraLarge)
                .fillMaxWidth(1f)
                .clickable { onClick() },
            contentAlignment = Alignment.Center
        ) {
            // The image takes 30% of the row's width.
            ImageWrapper(model = it, modifier = Modifier.fillMaxWidth(.3f))
        }
    }
}
