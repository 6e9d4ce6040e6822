/*
 * Sports-vertical view model that plugs sports-specific behaviour into BaseVerticalViewModel: it
 * maps path strings to SportsNavigationItem tabs, reports itself as never busy and keeps no
 * pending state. observeDeepLink collects the deeplink provider's links in viewModelScope and
 * hands each non-null one to DeepLinkCollector, which writes back into events or deeplinkProvider.
 * A location clear pushes "sports" into the same events flow.
 */
package com.velnedex.ballybet.ui.features.sports.view

import androidx.lifecycle.viewModelScope
import app.bridge.BridgeAction
import com.velnedex.ballybet.ui.common.BaseVerticalViewModel
import com.velnedex.ballybet.ui.features.featurenavigator.item.SportsNavigationItem
import config.LinkGroupsMapper
import deeplink.DeeplinkProvider
import delegate.NavigationDelegate
import app.navigation3.HelpAwareNavigationResolver
import help.HelpUrlProvider
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import lastlogin.LastLoggedInProvider
import mfe.MfeBus
import sdk.Sdk
import tabs.NavigationTab
import flags.FlagStateSource
import dates.DateUtils2
import app.nav.EventHandlers
import app.nav.VerticalManagerProvider
import app.nav.VerticalUseCaseProvider

class SportsViewModel(
    val deeplinkProvider: DeeplinkProvider,
    val ballySDK: Sdk,
    featureMapper: HelpAwareNavigationResolver,
    verticalUseCaseProvider: VerticalUseCaseProvider,
    verticalManagerProvider: VerticalManagerProvider,
    verticalHandlerProvider: EventHandlers,
    lastLoggedInProvider: LastLoggedInProvider,
    countryCoordinatesProvider: LinkGroupsMapper,
    onTimeOutProvider: FlagStateSource,
    dateUtils: DateUtils2,
    mfeActionBus: MfeBus<BridgeAction.NoPayloadAction>,
    mfeNavigationBus: MfeBus<BridgeAction.NavigationAction>,
    helpUrlProvider: HelpUrlProvider,
) : BaseVerticalViewModel(
    sdk = ballySDK,
    featureMapper = featureMapper,
    verticalUseCaseProvider = verticalUseCaseProvider,
    verticalManagerProvider = verticalManagerProvider,
    verticalHandlerProvider = verticalHandlerProvider,
    countryCoordinatesProvider = countryCoordinatesProvider,
    lastLoggedInProvider = lastLoggedInProvider,
    onTimeOutProvider = onTimeOutProvider,
    dateUtils = dateUtils,
    mfeActionBus = mfeActionBus,
    mfeNavigationBus = mfeNavigationBus,
    helpUrlProvider = helpUrlProvider,
) {

    /**
     * The view model serves as its own delegate, so the base class's navigation calls reach the
     * overrides below.
     */
    override val navigationDelegate: NavigationDelegate
        get() = this

    /**
     * Holds the last emitted path for late subscribers; with no subscribers an emit does not
     * suspend and simply replaces the replayed value.
     */
    val events = MutableSharedFlow<String>(
        replay = 1
    )

    override fun buildLinkTarget(navigationPath: String): NavigationTab {
        return SportsNavigationItem.fromPath(navigationPath)
    }

    /**
     * Compares the path against enum constant names exactly and case-sensitively, so only a string
     * identical to a constant's name counts as a deep link.
     */
    override fun isDeepLink(navigationPath: String): Boolean =
        SportsNavigationItem.entries.any { it.name == navigationPath }

    override fun setBusy(isBusy: Boolean) {
        // no-op
    }

    override fun isBusy(): Boolean {
        // sports vertical is never busy
        return false
    }

    override fun clearPendingState() {
        // no-op: the sports vertical keeps no pending state
    }

    /**
     * Once the venue location is clear the sports site opens on its home page again.
     */
    override fun navigateOnLocationClearFlow(geoCountryCode: String?, legacyGeoDataJson: String?) {
        // A coroutine is needed because emit suspends; both parameters are ignored here.
        viewModelScope.launch {
            events.emit("sports")
        }
    }

    override fun observeDeepLink() {
        // Collection lasts until viewModelScope is cancelled, and null links are dropped before
        // dispatch.
        viewModelScope.launch {
            deeplinkProvider.links
                .filterNotNull()
                .collect(DeepLinkCollector(this@SportsViewModel))
        }
    }

}
