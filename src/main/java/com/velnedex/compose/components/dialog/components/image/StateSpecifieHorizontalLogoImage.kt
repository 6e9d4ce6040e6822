/*
 * Gives the state-specific horizontal logo variant a full-width column, padded by the theme
 * default, stacking children from the top and centering them horizontally.
 */
package com.velnedex.compose.components.dialog.components.image

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.velnedex.compose.theme.AppTheme
import content.DialogContent

@Composable
fun StateSpecifieHorizontalLogoImage(image: DialogContent.StateSpecificHorizontalLogo) {
    // This uses the same outer layout as CustomImage, so both variants take up the same padded
    // area.
    Column(
        Modifier
            .fillMaxWidth()
            .padding(AppTheme.defaultPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
    }
}
