/*
 * Carries out navigation events from the view model's navigation channel through the activity's
 * feature navigator and navigation delegate. Web view and feature events pass their payload
 * straight through. Tab events may be redirected before selection, and back events do nothing
 * here.
 */
package com.velnedex.ballybet.ui.common

import app.features2.FeatureFlags.loadAppConfig
import com.velnedex.ballybet.config.AppFeatures
import com.velnedex.ballybet.ui.features.featurenavigator.item.CasinoNavigationItem
import app.features.isFeatureEnabled
import kotlinx.coroutines.flow.FlowCollector
import uievents.NavigationEvent

internal class NavigationEffectsCollector(
    private val activity: BaseVerticalActivity
) : FlowCollector<NavigationEvent> {
    override suspend fun emit(value: NavigationEvent) {
        when (value) {
            is NavigationEvent.NavigateToWebView -> {
                activity.featureNavigator.navigateToWebView(activity, value.path, value.shouldShowCloseButton)
            }
            is NavigationEvent.NavigateToFeature -> {
                activity.featureNavigator.navigateToFeature(activity, value.featureScreenType)
            }
            is NavigationEvent.NavigateToTab -> {
                // When VAULT is enabled in the loaded app config, a request for PROMOTIONS selects
                // VAULT instead. Any other tab, or PROMOTIONS with VAULT off, is selected as
                // given.
                val selectedTab = if(activity.sdk.loadAppConfig().isFeatureEnabled(AppFeatures.VAULT) && value.tab == CasinoNavigationItem.PROMOTIONS) {
                    CasinoNavigationItem.VAULT
                } else {
                    value.tab
                }
                activity.navigationDelegate.selectNavigationItem(selectedTab)
            }
            is NavigationEvent.NavigateBack -> {
            }
        }
    }
}
