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
     * Both branches use the same banner flag lookup; they differ in the search icon and in what
     * follows the state update.
     */
    override suspend fun emit(value: LoginUiState) {
        with(activity) {
            when (value) {
                is LoginUiState.LoggedOut -> {
                    // updateSearchIcon is always false when logged out, whatever the header state
                    // holds.
                    applyVerticalUiState(
                        uiState = value,
                        businessName = businessName,
                        showSoldaVanBanner = configurableBannerUrlProvider.buildUrl(
                            sdk.getCoreConfig()
                                .isFeatureEnabled(CoreFeatures.LITTLE_MAN_BANNER)
                        ),
                        updateSearchIcon = false
                    )
                    bottomSheetManager.bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                }

                is LoginUiState.LoggedIn -> {
                    // The search icon follows the logged-in header state.
                    applyVerticalUiState(
                        uiState = value,
                        businessName = businessName,
                        showSoldaVanBanner = configurableBannerUrlProvider.buildUrl(
                            sdk.getCoreConfig()
                                .isFeatureEnabled(CoreFeatures.LITTLE_MAN_BANNER)
                        ),
                        updateSearchIcon = value.headerState.showSearchIcon
                    )
                    Logger.forest.logMessage("AdobeInitializer start registering device...")
                    // Device registration runs on every logged-in emission, so a repeated
                    // logged-in state registers again.
                    adobeInitializer.registerDevice()
                }
            }
        }
    }
}
