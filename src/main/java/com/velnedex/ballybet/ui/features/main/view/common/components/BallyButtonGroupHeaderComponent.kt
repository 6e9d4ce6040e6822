/*
 * Lays out the right-aligned header strip: an optional dev gear, then ButtonGroupHeaderComponent,
 * then the menu eye icon, with heights sized from the one spacing value. The caller's flags decide
 * what appears, and the same listener goes to all three children, so their clicks reach one
 * handler; headerState goes to the button group and the icon.
 */
package com.velnedex.ballybet.ui.features.main.view.common.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.velnedex.ballybet.ui.features.main.view.common.NavHeaderView
import com.velnedex.compose.theme.AppTheme
import uievents.LoginState
import navigation.FeatureNavigator

@Composable
fun BallyButtonGroupHeaderComponent(
    modifier: Modifier,
    actionListener: NavHeaderView.NavHeaderActionListener?,
    headerState: LoginState,
    featureNavigator: FeatureNavigator,
    label: String?,
    isLoggedIn: Boolean,
    isPortrait: Boolean,
    showDevGear: Boolean,
    spacing: Float,
) {
    // Only the end side is padded, and Arrangement.End packs the children against it, so any
    // leftover width stays at the start.
    Row(
        modifier = modifier.padding(start = 0.dp, top = 0.dp, end = (AppTheme.headerPadding), bottom = 0.dp),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (showDevGear) {
            DevGearHeaderComponent(modifier = Modifier.size(spacing.dp), actionListener = actionListener)
        }

        // isPortrait is passed on as showSoldaVan, yet the menu icon below is drawn whatever its
        // value.
        ButtonGroupHeaderComponent(
            modifier = Modifier.wrapContentWidth(),
            headerState = headerState,
            actionListener = actionListener,
            featureNavigator = featureNavigator,
            label = label,
            isLoggedIn = isLoggedIn,
            showSoldaVan = isPortrait,
            spacing = spacing
        )

        SoldaVanMenuHeaderComponent(
            modifier = Modifier.height(spacing.dp),
            headerState = headerState,
            actionListener = actionListener
        )
    }
}
