/*
 * Holds a fixed dp spacing scale that runs from none at 0.dp through 2, 4, 8, 16, 24 and 32 up to
 * 48.dp. Two CustomPadding composables draw a full-width horizontal strip filled with either a
 * solid Color or a Brush.
 */
package com.velnedex.compose.theme

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.velnedex.compose.theme.AppTheme.spacingSmall

object Paddings {
    val none = 0.dp
    val xxSmall = 2.dp
    val xSmall = 4.dp
    val small = 8.dp
    val medium = 16.dp
    val large = 24.dp
    val xLarge = 32.dp
    val xxLarge = 48.dp

    @Composable
    fun CustomPadding(color: Color) {
        // The Color strip takes its height from AppTheme.spacingSmall, while the Brush strip below
        // uses xxSmall (2.dp).
        Box(
            modifier = Modifier
                .fillMaxWidth(1f)
                .height(spacingSmall)
                .background(color)
        )
    }

    @Composable
    fun CustomPadding(brush: Brush) {
        Box(
            modifier = Modifier
                .fillMaxWidth(1f)
                .height(xxSmall)
                .background(brush)
        )
    }
}
