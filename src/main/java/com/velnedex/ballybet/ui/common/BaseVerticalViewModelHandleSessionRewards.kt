package com.velnedex.ballybet.ui.common

import app.features2.FeatureFlags.loadAppConfig
import app.features.isFeatureEnabled
import app.model.SessionTimerData
import app.util.formatCurrencyFloat
import symezo.config.symeZoConfig
import com.velnedex.ballybet.config.AppFeatures
import com.velnedex.ballybet.features.ballyrewardhub.config.BallyRewardFeatures
import java.util.Locale
import soldavan.SoldaVanState
import state.RewardState
import app.session3.SessionData
import uievents.LoginState

/**
 * Rebuilds the logged-in UI state from session, rewards and timer data; a guest session only
 * refreshes the main UI state.
 */
internal suspend fun BaseVerticalViewModel.handleSessionRewards(
    sessionData: SessionData,
    rewardsState: RewardState,
    timerData: SessionTimerData,
) {
    // Points come from the session when the rewards use case says so, otherwise from the rewards
    // state.
    val rewardsPoints = if (verticalUseCaseProvider.rewardsUseCase.useSessionRewardPoints()) sessionData.points else rewardsState.pointsBalance
    // An empty or "0" player id is treated as not logged in.
    if (sessionData.memberId.isEmpty() || sessionData.memberId == "0") {
        refreshMainUiState()
    } else {
        val depositAmount = formatCurrencyFloat(
            sessionData.balance,
            verticalManagerProvider.currencyManager.currencyCode(),
            verticalManagerProvider.configurationManager.getStoredEnvironment()?.locale ?: Locale.US
        )

        // Rewards show only when the feature is on and the current session is not marketing
        // suppressed.
        val isRewardsEnabled = sdk.symeZoConfig.isFeatureEnabled(BallyRewardFeatures.BALLY_REWARDS) && !(
            verticalUseCaseProvider.sessionData.value.value.isMarketingSuppressed
            )

        val withdrawAmount = formatCurrencyFloat(
            sessionData.bonus,
            verticalManagerProvider.currencyManager.currencyCode(),
            verticalManagerProvider.configurationManager.getStoredEnvironment()?.locale ?: Locale.US
        )

        val isShowBonus = sdk.loadAppConfig().isFeatureEnabled(AppFeatures.SHOW_BONUS)
        val isShowEmptyBonusEnabled = sdk.loadAppConfig().isFeatureEnabled(AppFeatures.SHOW_EMPTY_BONUS)
        // The bonus shows when SHOW_BONUS is on and the bonus is positive, or when it is exactly 0
        // and SHOW_EMPTY_BONUS is also on; a negative bonus never shows.
        val bonusEnabled =
            isShowBonus && (
                if (sessionData.bonus > 0) {
                    true
                } else {
                    sessionData.bonus == 0f &&
                        isShowEmptyBonusEnabled
                }
                )

        val isShowInSessionNotifications = sdk.loadAppConfig().isFeatureEnabled(AppFeatures.SESSION_TIMER)

        val balanceState = SoldaVanState.SoldaVanLoggedInState(
            depositAmount,
            withdrawAmount,
            bonusEnabled,
            sessionData.username,
            rewardsPoints,
            isShowInSessionNotifications,
            timerData.timeOnline,
            timerData.currentTime,
            realBalance = verticalUseCaseProvider.realBalanceUseCase.get(isPreFetch = true),
            isSingleState = isSingleState,
            isRewardsEnabled,
        )

        // Balance, points, opt-in and reward button are also mirrored into LoginState.
        mainUiState.value.value = LoginUiState.LoggedIn(
            balanceState,
            LoginState.LoggedIn(
                balance = depositAmount,
                rewardPoints = rewardsPoints,
                optIn = rewardsState.optedIn,
                showRewardButton = isRewardsEnabled,
            )
        )
    }
}
