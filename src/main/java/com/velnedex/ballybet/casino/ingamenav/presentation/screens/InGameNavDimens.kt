package com.velnedex.ballybet.casino.ingamenav.presentation.screens

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintSet

/**
 * Sizes of the in-game navigation's bar: the buttons' corner, the tabs' inset and text.
 */
object InGameNavDimens {
    val cornerRadius: Dp = com.velnedex.ballybet.casino.ingamenav.presentation.screens.cornerRadius.dp
    val smallPadding: Dp = 2.dp
    val tabTextSize: TextUnit = bannerTextSize
}

/** The bar's layout: background, home and search buttons, tab strip and game list. */
fun getInGameNavComponentConstraintSet(): ConstraintSet = ConstraintSet(InGameNavComponentSetBlock)

/** The screen's layout: the tappable background and the bar anchored to its bottom. */
fun getInGameNavBackgroundConstraintSet(): ConstraintSet = ConstraintSet(InGameNavBackgroundSetBlock)
