package com.velnedex.compose.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Spacing steps between and around components. */
object Spacing {
    val two: Dp = 2.dp
    val extraSmall: Dp = 4.dp
    val small: Dp = 8.dp
    val m: Dp = 12.dp
    val medium: Dp = 16.dp
    val vertical: Dp = 8.dp
    val large: Dp = 24.dp
    val extraLarge: Dp = 32.dp
    /** Width used until the real width has been measured. */
    val initialWidth: Dp = 0.dp
}

/** Four dp, the grid step. */
val grid_4: Dp = 4.dp
