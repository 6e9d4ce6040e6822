/*
 * Chooses between the opted-in and opted-out controls and passes the same view model to either one
 * as its RewardButtonActions. The effect observer starts before the visibility check, so effects
 * are collected even while the button is hidden.
 */
package com.velnedex.ballybet.features.ballyrewardhub.rewards.presentation.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import com.velnedex.ballybet.features.ballyrewardhub.rewards.presentation.viewmodel.BallyRewardButtonViewModel
import navigation.FeatureNavigator

@Composable
internal fun BallyRewardButton(
    isVisible: Boolean,
    text: String,
    viewModel: BallyRewardButtonViewModel,
    featureNavigator: FeatureNavigator,
    optedIn: Boolean,
    coinSize: Dp,
    balanceHeight: Dp,
    padding: Dp,
) {
    ObserveBallyRewardEffect(viewModel.effects, featureNavigator, optedIn)

    if (isVisible) {
        // optedIn both selects the layout here and tells the observer which route a primary action
        // leads to.
        if (optedIn) {
            BallyGalvoLixOptIn(
                text = text,
                actions = viewModel,
                coinSize = coinSize,
                balanceHeight = balanceHeight
            )
        } else {
            BallyGalvoLixOptOut(
                actions = viewModel,
                padding = padding
            )
        }
    }
}
