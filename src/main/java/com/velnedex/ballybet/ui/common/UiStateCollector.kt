package com.velnedex.ballybet.ui.common

import app.features.getCoreConfig
import app.features.isFeatureEnabled
import com.velnedex.ballybet.corecontract.configuration.CoreFeatures
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger

class UiStateCollector(
    private val activity: BaseVerticalActivity,
    private val businessName: String?
) : FlowCollector<LoginUiState> {
    /**
     * Both branches use the same banner flag lookup; they differ in the rewards flag and in what
     * follows the state update.
     */
    override suspend fun emit(value: LoginUiState) {
        with(activity) {
            when (value) {
                is LoginUiState.LoggedOut -> {
                    // The rewards flag is always false when logged out, whatever the header state
                    // holds.
                    setVerticalUiState(
                        uiState = value,
                        title = businessName,
                        subtitle = configurableBannerUrlProvider.buildUrl(
                            sdk.getCoreConfig()
                                .isFeatureEnabled(CoreFeatures.LITTLE_MAN_BANNER)
                        ),
                        isComboEnabled = false
                    )
                    bottomSheetManager.bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                }

                is LoginUiState.LoggedIn -> {
                    // The rewards flag follows the logged-in header state.
                    setVerticalUiState(
                        uiState = value,
                        title = businessName,
                        subtitle = configurableBannerUrlProvider.buildUrl(
                            sdk.getCoreConfig()
                                .isFeatureEnabled(CoreFeatures.LITTLE_MAN_BANNER)
                        ),
                        isComboEnabled = value.headerState.showRewardButton
                    )
                    Logger.forest.logMessage("AdobeInitializer start registering device...")
                    // Device registration runs on every logged-in emission, so a repeated
                    // logged-in state registers again.
                    adobeCampaignInitializer.registerDevice()
                }
            }
        }
    }
}
