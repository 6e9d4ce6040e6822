/*
 * Holds a shared composable lambda that draws a pager icon tinted with the theme's progress item
 * color, described by a string resource and sized from PagerKt.indicatorHeight.
 */
package com.velnedex.compose.components

import androidx.compose.foundation.layout.p_2
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.velnedex.compose.theme.ballyColors

object ComposableSingletons {
    val pagerIcon: @Composable () -> Unit = {
        Icon(
            imageVector = O.c_2.a(),
            contentDescription = stringResource(R.string.l_pager_icon),
            modifier = p_2.k(Modifier, PagerKt.indicatorHeight),
            tint = ballyColors.progressItemColor
        )
    }
}
