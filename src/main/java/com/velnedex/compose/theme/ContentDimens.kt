package com.velnedex.compose.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The thickness of the dividers between content sections (Material's default divider). */
val dividerThickness: Dp = 1.dp

/** The horizontal padding of a content block inside a screen. */
val containerPadding: Dp = AppTheme.horizontal

/** The padding around an item of a list (a search result's image and row). */
val itemPadding: Dp = AppTheme.spacingSmall
