/*
 * Casino screen state built on the shared vertical view model: navigation paths are matched
 * case-insensitively against casino tab names, and unknown paths fall back to the home tab. Once
 * observeDeepLink is called, incoming links are collected by DeepLinkCollector, which reads this
 * class's public fields and sends casino paths into events. Busy status is read from the stored
 * last-played game and a feature flag, while setBusy only drives the bingo lobby timer.
 */
package com.velnedex.ballybet.ui.features.casino.view.viewmodel

import sdk.Sdk
import androidx.lifecycle.viewModelScope
import com.velnedex.ballybet.config.AppFeatures
import com.velnedex.ballybet.corecontract.configuration.CoreFeatures
import com.velnedex.ballybet.ui.common.BaseVerticalViewModel
import com.velnedex.ballybet.ui.features.featurenavigator.item.CasinoNavigationItem
import mfe.MfeBus
import app.sdk3.LastPlayedGameRepository
import app.nav.EventHandlers
import app.nav.VerticalManagerProvider
import app.nav.VerticalUseCaseProvider
import app.features.getCoreConfig
import app.features.isFeatureEnabled
import app.features2.FeatureFlags.loadAppConfig
import app.bridge.BridgeAction
import lastlogin.LastLoggedInProvider
import app.navigation3.HelpAwareNavigationResolver
import config.LinkGroupsMapper
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import delegate.NavigationDelegate
import tabs.NavigationTab
import dates.DateUtils2
import currency.CurrencyApi
import help.HelpUrlProvider
import deeplink.DeeplinkProvider
import jackpots.JackpotsProviderContract
import app.bingo.BingoTimer
import flags.FlagStateSource
import uievents.NavigationEvent

/**
 * The public vals are reached from DeepLinkCollector or this class's own overrides; the rest go
 * straight to the base class.
 */
class CasinoViewModel(
    val deeplinkProvider: DeeplinkProvider,
    val casinoStorageProvider: LastPlayedGameRepository,
    val ballySDK: Sdk,
    val lobbyManagerForXmpp: BingoTimer,
    val jackpotsProvider: JackpotsProviderContract,
    val currencyAPI: CurrencyApi,
    dateUtils: DateUtils2,
    featureMapper: HelpAwareNavigationResolver,
    verticalUseCaseProvider: VerticalUseCaseProvider,
    verticalManagerProvider: VerticalManagerProvider,
    verticalHandlerProvider: EventHandlers,
    lastLoggedInProvider: LastLoggedInProvider,
    countryCoordinatesProvider: LinkGroupsMapper,
    onTimeOutProvider: FlagStateSource,
    mfeActionBus: MfeBus<BridgeAction.NoPayloadAction>,
    mfeNavigationBus: MfeBus<BridgeAction.NavigationAction>,
    helpUrlProvider: HelpUrlProvider
) : BaseVerticalViewModel(
    ballySDK,
    featureMapper,
    verticalUseCaseProvider,
    verticalManagerProvider,
    verticalHandlerProvider,
    countryCoordinatesProvider,
    lastLoggedInProvider,
    onTimeOutProvider,
    dateUtils,
    mfeActionBus,
    mfeNavigationBus,
    helpUrlProvider
) {

    /**
     * The view model acts as its own delegate, which compiles only because it is itself a
     * NavigationDelegate.
     */
    override val navigationDelegate: NavigationDelegate
        get() = this

    /**
     * Both sides are lowercased, so "home" and "HOME" match HOME by name, and a path matching no
     * entry name also yields HOME.
     */
    override fun buildLinkTarget(navigationPath: String): NavigationTab = CasinoNavigationItem.entries.find {
        it.name.lowercase() == navigationPath.lowercase()
    } ?: CasinoNavigationItem.HOME

    /**
     * Uses the same comparison as buildLinkTarget, so it is true exactly when that lookup finds a
     * real match rather than the fallback.
     */
    override fun isDeepLink(navigationPath: String): Boolean = CasinoNavigationItem.entries.any {
        it.name.lowercase() == navigationPath.lowercase()
    }

    /**
     * A default Channel is rendezvous, so each send suspends until a receiver takes the path.
     */
    val events: Channel<String> = Channel()

    override fun observeDeepLink() {
        // Null links are skipped; collection stops with viewModelScope, and each call starts
        // another collector.
        viewModelScope.launch {
            deeplinkProvider.links.filterNotNull().collect(DeepLinkCollector(this@CasinoViewModel))
        }
    }

    override fun setBusy(busy: Boolean) {
        // The app config is loaded on every call; with BINGO_GAMES off, the request is dropped.
        if (ballySDK.loadAppConfig().isFeatureEnabled(AppFeatures.BINGO_GAMES)) {
            lobbyManagerForXmpp.setActive(busy)
        }
    }

    override fun isBusy(): Boolean {
        // Reads different state than setBusy writes: true only with a stored last-played game and
        // LAST_PLAYED_GAME_BAR enabled.
        return casinoStorageProvider.getLastPlayedGame() != null && ballySDK.getCoreConfig()
            .isFeatureEnabled(CoreFeatures.LAST_PLAYED_GAME_BAR)
    }

    /**
     * When loading starts again the casino is not busy: the bingo lobby connection is let go.
     */
    override fun clearPendingState() {
        // Has effect only when BINGO_GAMES is enabled, as setBusy checks.
        setBusy(false)
    }

    /**
     * Once the venue location is clear the casino goes on to its home tab.
     */
    override fun navigateOnLocationClearFlow(geoCountryCode: String?, legacyGeoDataJson: String?) {
        // Both location arguments are unused; the send runs in a coroutine because it may suspend.
        viewModelScope.launch {
            navigationChannel.send(NavigationEvent.NavigateToTab(CasinoNavigationItem.HOME))
        }
    }
}
