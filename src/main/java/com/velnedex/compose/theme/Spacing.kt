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

/** Half a grid step (the 8 dp grid): 4 dp. */
val gridX0_5: Dp = 4.dp

/** One grid step: 8 dp. */
val gridX1: Dp = 8.dp

/** Two grid steps: 16 dp. */
val gridX2: Dp = 16.dp

/** Space below a grid of items. */
val gridBottomSpacing: Dp = 16.dp

/** Padding around a component by default. */
val paddingDefault: Dp = 16.dp

/** Paddings in folds of the 4 dp step. */
object Formatting {
    val OneFoldPadding: Dp = 4.dp
    val TwoFoldPadding: Dp = 8.dp
}
