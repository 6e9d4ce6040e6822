package com.velnedex.ballybet.ui.common

import androidx.compose.runtime.Composable
import app.features.isFeatureEnabled
import symezo.config.symeZoConfig
import com.velnedex.ballybet.features.ballyrewardhub.config.BallyRewardFeatures
import com.velnedex.ballybet.ui.features.main.view.soldavan.components.BallySoldaVanMenu

@Composable
fun VerticalUiStateContent(
    activity: BaseVerticalActivity,
    uiState: LoginUiState,
    title: String?,
    subTitle: String?,
    isComboEnabled: Boolean,
) {
    // Read again on every recomposition from the current SDK config.
    val rewardBuckConfigEnabled =
        activity.sdk.symeZoConfig.isFeatureEnabled(BallyRewardFeatures.REWARDS_BUCK)
    BallySoldaVanMenu(
        soldaVanState = uiState.soldaVanState,
        soldaVanEventHandler = activity.soldaVanEventHandler,
        title = title,
        subTitle = subTitle,
        isComboEnabled = if (rewardBuckConfigEnabled) rewardBuckConfigEnabled else isComboEnabled,
        isRewardBuckEnabled = rewardBuckConfigEnabled,
    )
}
