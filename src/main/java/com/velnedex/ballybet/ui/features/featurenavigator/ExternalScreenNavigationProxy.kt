package com.velnedex.ballybet.ui.features.featurenavigator

import android.content.Context
import casino.CasinoHome
import casino.CasinoNavigationFailed
import casino.CasinoNavigationHandled
import casino.CasinoNavigationNotHandled
import casino.CasinoTabMapper
import casino.GeoComplyFailedPopup
import casino.SportsHome
import casino.UnsupportedWebSourceRegistrar
import casino.UnsupportedWebSourceRequestHandler
import casino.WebPopup
import com.velnedex.ballybet.casino.contracts.navigation.CasinoTabType
import com.velnedex.ballybet.core.navigation.models.VerticalType
import com.velnedex.ballybet.ui.features.featurenavigator.item.CasinoNavigationItem
import app.common.model.RemoteFeatureConfigurationProvider
import externalscreen.ExternalScreen
import externalscreen.ExternalScreenNavigationApi
import externalscreen.NavigationFailed
import externalscreen.NavigationIgnored
import externalscreen.NavigationSucceeded
import logging.Logger
import result.NavigationResult
import screennavigation.ScreenNavigationDelegate

class ExternalScreenNavigationProxy(
    private val remoteFeatureConfigurationProvider: RemoteFeatureConfigurationProvider,
    ) :
    ExternalScreenNavigationApi {

    var delegate: ScreenNavigationDelegate? = null

    override fun openSportsUrl(url: String) {
        delegate?.openUrl(VerticalType.fromValue("SPORTS"), url)
    }

    override fun switchTab(tab: CasinoTabType): Boolean {
        Logger.forest.debugMessage("Navigation Proxy called (switchTab), delegate is $delegate")
        // With the vault enabled, a request for PROMOTIONS opens the VAULT tab instead.
        val tabType = when (remoteFeatureConfigurationProvider.isVaultEnabled() && tab ==
                CasinoTabType.PROMOTIONS) {
            true -> CasinoTabMapper.toDestination(CasinoTabType.VAULT)
            false -> CasinoTabMapper.toDestination(tab)
        }
        // An unmatched tab yields index -1, which is passed to the delegate unchanged.
        val casinoNavigationTabIndex = CasinoNavigationItem.items.find { it.tabType == tabType }?.index ?: -1
        // Returns false when no delegate is attached.
        return delegate?.selectTab(casinoNavigationTabIndex) ?: false
    }

    override suspend fun navigate(context: Context, screen: ExternalScreen): NavigationResult {
        // The delegate is read once into a local so a concurrent reset of the property can't
        // change it mid-call.
        val delegate = delegate ?: return NavigationIgnored
        val destination = when (screen) {
            ExternalScreen.Casino -> CasinoHome
            ExternalScreen.Sports -> SportsHome
            is ExternalScreen.Web -> WebPopup(screen.url, screen.title)
            is ExternalScreen.GeoComply -> GeoComplyFailedPopup(screen.url)
            ExternalScreen.UnsupportedWebRequest -> UnsupportedWebSourceRequestHandler
            ExternalScreen.UnsupportedWebRegistration -> UnsupportedWebSourceRegistrar
            else -> throw IllegalArgumentException("Screen type not supported")
        }
        // A null or not-handled result from the delegate is reported as ignored; only a handled
        // result counts as success.
        return when (delegate.navigate(context, destination)) {
            null -> NavigationIgnored
            CasinoNavigationHandled -> NavigationSucceeded
            CasinoNavigationNotHandled -> NavigationIgnored
            is CasinoNavigationFailed -> NavigationFailed()
        }
    }
}
