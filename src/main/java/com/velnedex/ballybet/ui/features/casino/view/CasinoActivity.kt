/*
 * Runs the casino vertical's screen. onCreate lays out the toolbar and builds the bottom
 * navigation handler, which maps each casino menu item to its nav graph and start fragment. It
 * then forwards view model events and menu navigation events to the casino navigation connector,
 * but only while the activity is resumed or started. On first creation it loads jackpots in the
 * user's currency and processes the launching intent. Moving to sports starts
 * VerticalSwitcherActivity and finishes this one, and every destroy marks the casino vertical as
 * enabled.
 */
package com.velnedex.ballybet.ui.features.casino.view

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import app.features.isFeatureEnabled
import app.features2.FeatureFlags.loadAppConfig
import app.geofencing.GeoFencingCallback
import app.login.event.EventFlowType
import app.login.event.LoginFlowEvent
import app.navigation.BottomNavHandler
import casino.GamesScreen
import casino.JackpotsScreen
import casino.LobbyScreen
import casino.NavGraphInfo
import casino.PromotionsScreen
import casino.VaultScreen
import com.velnedex.ballybet.R
import com.velnedex.ballybet.config.AppFeatures
import com.velnedex.ballybet.core.navigation.models.VerticalType
import com.velnedex.ballybet.features.utils.extensions.repeatOnLifecycleState
import com.velnedex.ballybet.ui.features.casino.view.viewmodel.CasinoViewModel
import com.velnedex.ballybet.ui.features.featurenavigator.ExternalScreenNavigationProxy
import com.velnedex.ballybet.ui.features.featurenavigator.item.CasinoNavigationItem
import com.velnedex.ballybet.ui.features.launcher.VerticalSwitcherActivity
import casinonavigation.CasinoNavigationApi
import javax.inject.Inject
import kotlinx.coroutines.flow.receiveAsFlow
import navigation.path.NavigationPath
import preferences.VerticalPreferenceSource
import sportsbadge.SportsBadgeUseCase

class CasinoActivity : Hilt_CasinoActivity() {

    override val viewModel: CasinoViewModel by viewModels()

    @Inject
    lateinit var casinoNavigationConnector: CasinoNavigationApi

    @Inject
    lateinit var externalScreenNavigationProxy: ExternalScreenNavigationProxy

    @Inject
    lateinit var verticalInitStateProvider: VerticalPreferenceSource

    @Inject
    lateinit var geofencingManager: GeoFencingCallback

    @Inject
    lateinit var sportsBadgeUseCase: SportsBadgeUseCase

    /**
     * The views come with the content view, set in onCreate.
     */
    override fun initViews() = Unit

    /**
     * The bottom navigation's listeners are set once, in onCreate.
     */
    override fun initListeners() = Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_casino)

        setupToolbar(R.mipmap.casino_logo, R.xml.navigation_graph_casino)
        // The header, side menu and the view model's observers, as the base sets them up.
        init()

        // Uses navigationView and the loaded app config, and runs before the handler below is
        // built over the same navigationView.
        bottomViewRemoteConfigManager.placeVaultTab(sdk.loadAppConfig(), navigationView)
        navigationDelegate = BottomNavHandler(
            navController,
            navigationView,
            toolbarView,
            featureNavigator,
            behaviorTrackerHandler,
            sdk,
            geofencingManager,
            sportsBadgeUseCase
        )

        // External screen requests now go through the same handler that drives the bottom
        // navigation.
        externalScreenNavigationProxy.delegate = navigationDelegate
        // LinkedHashMap keeps the order of CasinoNavigationItem.entries. If two items share a
        // menuItemId, associateBy keeps the last one. Any screen type other than the five listed
        // throws IllegalArgumentException, which fails onCreate.
        navigationDelegate.setup(
            navigationGraph = LinkedHashMap(CasinoNavigationItem.entries.associateBy(
                keySelector = { it.menuItemId },
                valueTransform = {
                    when (it.screenType) {
                        LobbyScreen -> NavGraphInfo(R.id.navigation_graph_lobby, R.id.casino_lobby_fragment)
                        GamesScreen -> NavGraphInfo(R.id.casino_games_graph, R.id.casino_games_fragment)
                        PromotionsScreen -> NavGraphInfo(R.id.casino_promotions_graph, R.id.casino_promotions_fragment)
                        JackpotsScreen -> NavGraphInfo(R.id.casino_jackpots_graph, R.id.casino_jackpots_fragment)
                        VaultScreen -> NavGraphInfo(R.id.casino_vault_graph, R.id.casino_vault_fragment)
                        else -> throw IllegalArgumentException("Invalid screen type ${it.screenType}")
                    }
                }
            )),
            navigationListener = {
                when (it) {
                    // Only the sports menu id is acted on here; any other id falls through with no
                    // action.
                    R.id.navigation_sports -> {
                        goToSports()
                    }
                }

            },
            customReselectedListener = null,
            switchVerticalListener = { verticalType, url ->
                when (verticalType) {
                    // For a blank url, such as "", no deeplink is queued, but goToSports still
                    // switches vertical. Any non-sports vertical type is ignored.
                    VerticalType.SPORTS -> {
                        if (url.isNotBlank()) {
                            viewModel.deeplinkProvider.handle(NavigationPath.Sports(url))
                        }
                        goToSports()
                    }
                    else -> Unit
                }
            }

        )
        observeXmppEvents(
            { viewModel.handleConcurrentLogoutEventXmpp() },
            { viewModel.handleSessionExpiredEventXmpp() },
            viewModel::genericActionForXmpp
        )

        // The collector runs only while resumed, so events queued in the channel wait until then.
        // Each queued event is delivered to the collector once.
        repeatOnLifecycleState(Lifecycle.State.RESUMED) {
            viewModel.events.receiveAsFlow().collect { casinoNavigationConnector.navigateTo(it) }
        }

        repeatOnLifecycleState(Lifecycle.State.STARTED) {
            // This flow is collected while started, and only SoldaVanMenuNavEvent instances are
            // forwarded; other event types are dropped.
            eventHandler.flowFor(EventFlowType.SoldaVanMenuNavEventFlow.instance).collect { event ->
                if (event is LoginFlowEvent.SoldaVanMenuNavEvent) {
                    casinoNavigationConnector.navigateTo(event.navLink)
                }
            }
        }

        // This is skipped when state is restored, so a recreated activity neither reloads jackpots
        // nor reprocesses its intent.
        if (savedInstanceState == null) {
            val currency = viewModel.currencyAPI.currencyCode()
            viewModel.jackpotsProvider.initialiseJackpots(currency)
            processIntent()
        }
    }

    override fun handleDeeplink(gameInfo: String) {
        // The feature flag picks the endpoint. For gameInfo "x", it gives
        // "api/excite/v2/content/games/x" when enabled and "api/gm/games/info/x" when not.
        val path = if (viewModel.ballySDK.loadAppConfig().isFeatureEnabled(AppFeatures.LOBBY_PERSONALISATION)) {
            NavigationPath.Casino("api/excite/v2/content/games/$gameInfo")
        } else {
            NavigationPath.Casino("api/gm/games/info/$gameInfo")
        }

        viewModel.deeplinkProvider.handle(path)
    }

    fun markOnBoardingSeen() {
        verticalInitStateProvider.setVerticalEnabled(VerticalType.CASINO, true)
    }

    fun goToSports() {
        startActivity(Intent(this, VerticalSwitcherActivity::class.java).apply {
            // The value is the enum name, "SPORTS".
            putExtra("vertical+type", VerticalType.SPORTS.name)
        })
        // Finishing removes this activity, so onDestroy runs and marks the casino vertical as
        // seen.
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The flag is read from the config at destroy time, not at creation.
        if (viewModel.ballySDK.loadAppConfig().isFeatureEnabled(AppFeatures.BINGO_GAMES)) {
            viewModel.lobbyManagerForXmpp.setActive(false)
        }

        // This runs on every destroy, including recreation after a configuration change.
        markOnBoardingSeen()
    }
}
