/*
 * Draws the grab bar for a bottom sheet: a fixed 60 by 6 dp light grey box with rounded ends.
 */
package com.velnedex.compose.components.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

private const val HandleWidth = 60f
private const val HandleHeight = 6f
/**
 * The radius equals the full height, which is more than half of it. Compose clamps each corner to
 * 3 dp, so the bar becomes a pill with fully round ends.
 */
private const val HandleRadius = HandleHeight

@Composable
fun BottomSheetHandle() {
    Box(
        modifier = Modifier
            .width(HandleWidth.dp)
            .height(HandleHeight.dp)
            .clip(RoundedCornerShape(HandleRadius.dp))
            .background(Color.LightGray)
    )
}
