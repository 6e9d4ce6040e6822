package com.velnedex.compose.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Padding along a horizontal (portrait) in-game bar. */
val BarHorizontalPadding: Dp = 8.dp

/** Padding along a vertical (landscape) in-game bar. */
val BarVerticalPadding: Dp = 8.dp
