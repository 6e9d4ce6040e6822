/*
 * Lays out the logged-in header row. It holds a balance button that reports clicks through the
 * action listener and, only when showDevGear is true, a reward button. The caller's spacing value
 * sets both the balance button's height and the reward coin size, in dp.
 */
package com.velnedex.ballybet.ui.features.main.view.common.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import colors.BallyColors
import com.velnedex.ballybet.R
import com.velnedex.compose.components.buttons.header.HeaderBalanceButton
import com.velnedex.compose.theme.AppTheme
import com.velnedex.ballybet.features.ballyrewardhub.rewards.presentation.view.BallyRewardButton
import navigation.FeatureNavigator
import com.velnedex.ballybet.ui.features.main.view.common.NavHeaderView.NavHeaderActionListener

@Composable
fun ButtonGroupLoggedInComponent(
    modifier: Modifier,
    actionListener: NavHeaderActionListener?,
    featureNavigator: FeatureNavigator,
    useRemainingInput: Boolean,
    balance: String,
    rewardBalance: String,
    isLoggedIn: Boolean,
    showDevGear: Boolean,
    spacing: Float,
) {
    // The start padding, the end padding and the gap between the two buttons all equal
    // AppTheme.spacing. With the reward button hidden, only the padding remains.
    Row(
        modifier = modifier.padding(start = AppTheme.spacing, end = AppTheme.spacing),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing)
    ) {
        // spacing is a plain Float converted to dp here, so 32f gives a button 32.dp tall. The
        // click handler is whatever ButtonGroupLoggedInDepositAction returns for the listener,
        // which may be null.
        HeaderBalanceButton(
            modifier = Modifier.height(spacing.dp),
            balance = balance,
            color = BallyColors.balance,
            iconResource = painterResource(id = R.drawable.tab_bar_balance_wallet),
            contentDescription = stringResource(id = R.string.nav_header_balance_wallet_button_label),
            onClick = ButtonGroupLoggedInDepositAction(actionListener)
        )

        // When showDevGear is false, only the balance button is drawn. When it is true, isLoggedIn
        // is handed on as isVisible, and viewModel() supplies the button's view model from the
        // nearest ViewModelStoreOwner.
        if (showDevGear) {
            // These two sizes come from dimension resources, so they follow resource configuration
            // rather than the spacing parameter.
            val space = dimensionResource(id = R.dimen.large_button_icon_size)
            val spacer = dimensionResource(id = R.dimen.extra_small_padding)
            // The opt-in state picks the button's layout; spacing, space and spacer size its coin,
            // balance and padding.
            BallyRewardButton(
                isVisible = isLoggedIn,
                text = rewardBalance,
                viewModel = viewModel(),
                featureNavigator = featureNavigator,
                optedIn = useRemainingInput,
                coinSize = spacing.dp,
                balanceHeight = space,
                padding = spacer
            )
        }
    }
}
