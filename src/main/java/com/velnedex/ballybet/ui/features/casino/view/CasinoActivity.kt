package com.velnedex.ballybet.ui.features.casino.view

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import appconfig.loadAppConfig
import app.navigation.BottomNavHandler
import casino.GamesScreen
import casino.JackpotsScreen
import casino.LobbyScreen
import casino.NavItemResources
import casino.PromotionsScreen
import com.velnedex.ballybet.R
import com.velnedex.ballybet.config.AppFeatures
import com.velnedex.ballybet.core.navigation.models.VerticalType
import com.velnedex.ballybet.features.utils.extensions.repeatOnLifecycleState
import com.velnedex.ballybet.ui.features.casino.view.viewmodel.CasinoViewModel
import com.velnedex.ballybet.ui.features.featurenavigator.ExternalScreenNavigationProxy
import com.velnedex.ballybet.ui.features.featurenavigator.item.CasinoNavigationItem
import com.velnedex.ballybet.ui.features.launcher.VerticalSwitcherActivity
import connector.CasinoNavigationApi
import events.AppEvent
import events.AppEventTopic
import featureflags.isFeatureEnabled
import javax.inject.Inject
import navigation.path.NavigationPath
import vertical.BaseVerticalActivity
import verticalstate.VerticalPreferenceSource

class CasinoActivity : BaseVerticalActivity() {

    override val viewModel: CasinoViewModel by viewModels()

    @Inject
    lateinit var casinoNavigationConnector: CasinoNavigationApi

    @Inject
    lateinit var externalScreenNavigationProxy: ExternalScreenNavigationProxy

    @Inject
    lateinit var verticalInitStateProvider: VerticalPreferenceSource

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131558429)

        setupToolbar(2131689472, 2131755009)

        bottomNavHandler = BottomNavHandler(
            getNavController(),
            getBottomNavigationView(),
            getNavHeaderView(),
            getNavigator(),
            behaviorTrackerHandler,
            authenticationRepo,
            geofencingManager,
            sportsBadgeUseCase
        )

        // The proxy forwards external screen requests to the bottom navigation handler, so it must
        // be assigned before anything can navigate through it.
        externalScreenNavigationProxy.delegate = bottomNavHandler
        // Each casino navigation item is keyed by its menu item id; a screen type with no resource
        // pair throws during setup, so a new entry needs a branch here.
        bottomNavHandler.setup(
            navItemIconMapping = CasinoNavigationItem.entries.associateBy(
                keySelector = { it.menuItemId },
                valueTransform = {
                    when (it.screenType) {
                        LobbyScreen -> NavItemResources(2131362256, 2131361925)
                        GamesScreen -> NavItemResources(2131361930, 2131361929)
                        PromotionsScreen -> NavItemResources(2131361928, 2131361927)
                        JackpotsScreen -> NavItemResources(2131361932, 2131361931)
                        else -> throw IllegalArgumentException("Invalid screen type ${it.screenType}")
                    }
                }
            ),
            itemReselectedListener = {
                when (it) {
                    R.id.navigation_sports -> {
                        goToSports()
                    }
                }

            },
            onTabSwitched = null,
            verticalSwitcherCallback = { verticalType, url ->
                when (verticalType) {
                    // A non-blank URL is stored as a pending sports path before switching, so the
                    // sports vertical can open it; a blank URL just switches.
                    VerticalType.SPORTS -> {
                        if (url.isNotBlank()) {
                            viewModel.deeplinkProvider.setPendingPath(NavigationPath.SportsPath(url))
                        }
                        goToSports()
                    }
                    else -> Unit
                }
            }

        )
        onXmppReady(
            { viewModel.handleConcurrentLogoutEventXmpp() },
            { viewModel.handleSessionExpiredEventXmpp() },
            viewModel::genericActionForXmpp
        )

        // Links from the view model are opened only while resumed, so none open behind another
        // screen; collection stops below RESUMED and restarts on return.
        repeatOnLifecycleState(Lifecycle.State.RESUMED) {
            viewModel.events.collect { casinoNavigationConnector.openLink(it) }
        }

        // Banner clicks are collected from STARTED, a wider window than the view model events, so
        // they are handled while the screen is visible but paused.
        repeatOnLifecycleState(Lifecycle.State.STARTED) {
            getEventBus().subscribe(AppEventTopic.Banner).collect { event ->
                if (event is AppEvent.BannerClick) {
                    casinoNavigationConnector.openLink(event.link)
                }
            }
        }

        // Only on a fresh start; after recreation the saved state already exists, so fetching
        // jackpots and handling the launch intent again would repeat the work.
        if (savedInstanceState == null) {
            val currency = viewModel.currencyAPI.getCurrency()
            viewModel.jackpotsProvider.fetchJackpots(currency)
            processIntent()
        }
    }

    override fun openGame(gameInfo: String) {
        // The game lookup path depends on the lobby personalisation flag, read from app config on
        // every call.
        val path = if (isFeatureEnabled(viewModel.ballySDK.loadAppConfig(), AppFeatures.LOBBY_PERSONALISATION)) {
            NavigationPath.CasinoPath("api/excite/v2/content/games/$gameInfo")
        } else {
            NavigationPath.CasinoPath("api/gm/games/info/$gameInfo")
        }

        viewModel.deeplinkProvider.navigateTo(path)
    }

    override fun markOnBoardingSeen() {
        verticalInitStateProvider.setInitState(VerticalType.CASINO, true)
    }

    override fun goToSports() {
        // The sports vertical is requested through the switcher by enum name, and this activity
        // finishes so it does not stay on the back stack.
        startActivity(Intent(this, VerticalSwitcherActivity::class.java).apply {
            putExtra("vertical+type", VerticalType.SPORTS.name)
        })
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (isFeatureEnabled(viewModel.ballySDK.loadAppConfig(), AppFeatures.BINGO_GAMES)) {
            viewModel.lobbyManagerForXmpp.disconnect()
        }

        // The casino onboarding is marked as seen on every destroy, including configuration
        // changes.
        markOnBoardingSeen()
    }
}
