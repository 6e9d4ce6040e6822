/*
 * Chooses the header's button group from the login state. A LoggedIn state gets the balance and
 * reward group, fed from its optIn and balance, and any other state gets the logged-out group.
 */
package com.velnedex.ballybet.ui.features.main.view.common.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.velnedex.ballybet.R
import com.velnedex.ballybet.ui.features.main.view.common.NavHeaderView.NavHeaderActionListener
import navigation.FeatureNavigator
import uievents.LoginState

@Composable
fun ButtonGroupHeaderComponent(
    modifier: Modifier,
    headerState: LoginState,
    actionListener: NavHeaderActionListener?,
    featureNavigator: FeatureNavigator,
    label: String?,
    isLoggedIn: Boolean,
    showSoldaVan: Boolean,
    spacing: Float
) {
    // A null label becomes an empty string for rewardBalance. In the logged-out branch the
    // uppercase flag is read from the isRemainingInputEnabled boolean resource of the current
    // context.
    when (headerState) {
        is LoginState.LoggedIn -> ButtonGroupLoggedInComponent(
            modifier = modifier,
            actionListener,
            featureNavigator,
            headerState.optIn,
            headerState.balance,
            label.orEmpty(),
            isLoggedIn,
            showSoldaVan,
            spacing
        )

        else -> ButtonGroupLoggedOutComponent(
            modifier = modifier,
            actionListener,
            uppercase = LocalContext.current.resources.getBoolean(R.bool.isRemainingInputEnabled),
            spacing
        )
    }
}
