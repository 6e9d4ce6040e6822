/*
 * Forwards external-screen requests from the casino feature to the NavigationListener held in
 * delegate. URL opens become a switch to the sports vertical, and tab selection becomes a menu
 * item id. Screen destinations are translated into casino destination objects, and the delegate's
 * result is reduced to succeeded or ignored. When no delegate is set, calls do nothing and return
 * false or NavigationIgnored.
 */
package com.velnedex.ballybet.ui.features.featurenavigator

import android.content.Context
import casino.CompletedDestination
import casino.DepositDestination
import casino.GeoComplyFailedPopup
import casino.GeoComplyInProgressDestination
import casino.GeoComplySuccessDestination
import casino.LoginDestination
import casino.Web
import com.velnedex.ballybet.casino.contracts.navigation.CasinoTabType
import com.velnedex.ballybet.core.navigation.models.VerticalType
import com.velnedex.ballybet.ui.features.featurenavigator.item.CasinoNavigationItem
import app.common.model.RemoteFeatureConfigurationProvider
import screens.ExternalScreenDestination
import navigation.ExternalScreenNavigationApi
import externalscreen.NavigationIgnored
import externalscreen.NavigationSucceeded
import logging.Logger
import result.NavigationResult
import navhandler.NavigationListener

class ExternalScreenNavigationProxy(
    private val remoteFeatureConfigurationProvider: RemoteFeatureConfigurationProvider,
    ) :
    ExternalScreenNavigationApi {

    /**
     * Has to be assigned before any navigation takes effect, since every method depends on it.
     */
    var delegate: NavigationListener? = null

    override fun openExternalUrl(url: String) {
        // If fromValue returns null for "SPORTS", or no delegate is set, the URL is dropped
        // without any signal.
        VerticalType.fromValue("SPORTS")?.let { delegate?.switchVertical(it, url) }
    }

    override fun selectTab(tab: CasinoTabType): Boolean {
        Logger.forest.debugMessage("Navigation Proxy called (switchTab), delegate is $delegate")
        // When isVault is on, a PROMOTIONS request is sent to the VAULT item: PROMOTIONS becomes
        // "VAULT", and every other tab keeps its own name.
        val tabType = when (remoteFeatureConfigurationProvider.isVault() && tab ==
                CasinoTabType.PROMOTIONS) {
            true -> CasinoNavigationItem.VAULT.name
            false -> tab.name
        }
        // Lookup is by enum name, so a tab with no same-named CasinoNavigationItem gives -1, and
        // that -1 is still passed to the delegate.
        val casinoNavigationTabIndex = CasinoNavigationItem.entries.find { it.name == tabType }?.menuItemId ?: -1
        return delegate?.selectItem(casinoNavigationTabIndex) ?: false
    }

    override suspend fun navigateExternal(context: Context, screen: ExternalScreenDestination): NavigationResult {
        // Copying the mutable property into a local lets the compiler smart-cast it and keeps one
        // listener for the whole suspend call.
        val delegate = delegate ?: return NavigationIgnored
        // Screen types not listed here throw IllegalArgumentException instead of returning
        // NavigationIgnored.
        val destination = when (screen) {
            ExternalScreenDestination.Login -> LoginDestination.INSTANCE
            ExternalScreenDestination.Deposit -> DepositDestination.INSTANCE
            is ExternalScreenDestination.Web -> Web(screen.url, screen.showCloseButton)
            is ExternalScreenDestination.Popup -> GeoComplyFailedPopup(screen.reason)
            ExternalScreenDestination.GeoComplyInProgress -> GeoComplyInProgressDestination.INSTANCE
            ExternalScreenDestination.GeoComplySuccess -> GeoComplySuccessDestination.INSTANCE
            else -> throw IllegalArgumentException("Screen type not supported")
        }
        // A destination the delegate leaves alone is reported as ignored; only a completed
        // navigation counts as success.
        return when (delegate.handleGeoAction(context, destination)) {
            CompletedDestination.INSTANCE -> NavigationSucceeded
            else -> NavigationIgnored
        }
    }
}
