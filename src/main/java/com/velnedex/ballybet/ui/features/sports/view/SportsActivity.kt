package com.velnedex.ballybet.ui.features.sports.view

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.fragment.FragmentNavigator
import app.geofencing.GeoFencingCallback
import app.navigation.BottomNavHandler
import casino.NavGraphInfo
import com.velnedex.ballybet.R
import com.velnedex.ballybet.core.navigation.models.VerticalType
import com.velnedex.ballybet.features.utils.extensions.repeatOnLifecycleState
import com.velnedex.ballybet.sports_contract.navigation.model.SportsTabType
import com.velnedex.ballybet.ui.features.launcher.VerticalSwitcherActivity
import javax.inject.Inject
import navigation.path.NavigationPath
import preferences.VerticalPreferenceSource
import sportsbadge.SportsBadgeUseCase
import sportsnavigation.SportsNavigationApi

/**
 * The sports vertical: the shell (header, bottom bar, side menu) around the sports site's screen.
 * Sports paths from deep links go to that screen through the navigation connector; casino paths
 * are handed on to the casino vertical, which opens through the switcher.
 */
class SportsActivity : Hilt_SportsActivity() {

    override val viewModel: SportsViewModel by viewModels()

    @Inject
    lateinit var sportsNavigationConnector: SportsNavigationApi

    @Inject
    lateinit var verticalInitStateProvider: VerticalPreferenceSource

    @Inject
    lateinit var geofencingManager: GeoFencingCallback

    @Inject
    lateinit var sportsBadgeUseCase: SportsBadgeUseCase

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()

        // The bottom bar's handler, built as the casino builds its own.
        navigationDelegate = BottomNavHandler(
            navController, navigationView, toolbarView, featureNavigator, behaviorTrackerHandler, sdk,
            geofencingManager, sportsBadgeUseCase
        )
        // The sports screen counts as a tab's start (so the header and bottom bar show on it), under a key that is
        // no menu item: both items go to the listener below.
        navigationDelegate.setup(
            navigationGraph = linkedMapOf(R.id.sportsFragment to NavGraphInfo(navController.graph.id, R.id.sportsFragment)),
            navigationListener = { itemId ->
                when (itemId) {
                    R.id.navigation_item_menu_my_bets_item ->
                        sportsNavigationConnector.highlightTab(SportsTabType.BETS)

                    R.id.navigation_casino -> goToCasino()
                }
            },
            customReselectedListener = null,
            switchVerticalListener = { verticalType, url ->
                when (verticalType) {
                    // A non-blank URL is kept pending for the casino vertical before switching.
                    VerticalType.CASINO -> {
                        if (url.isNotBlank()) {
                            viewModel.deeplinkProvider.handle(NavigationPath.Casino(url))
                        }
                        goToCasino()
                    }

                    else -> Unit
                }
            }
        )

        // Sports paths are handed to the sports screen only while resumed, so none open behind
        // another screen.
        repeatOnLifecycleState(Lifecycle.State.RESUMED) {
            viewModel.events.collect { sportsNavigationConnector.sendEvent(it) }
        }
    }

    /**
     * The nav host's graph has one destination, the sports site's screen (built here: the
     * resource compiler reads no navigation folder).
     */
    override fun initViews() {
        setContentView(R.layout.activity_sports)
        val provider = navController.navigatorProvider
        val sportsScreen = FragmentNavigator.Destination(provider.getNavigator(FragmentNavigator::class.java)).apply {
            id = R.id.sportsFragment
            setClassName("com.velnedex.ballybet.sports.presentation.view.SportsFragment")
            label = getString(R.string.sports_title)
        }
        navController.graph = NavGraph(provider.getNavigator(NavGraphNavigator::class.java)).apply {
            addDestination(sportsScreen)
            setStartDestination(sportsScreen.id)
        }
    }

    /**
     * The base calls this when the view model switches vertical (a casino path was handed on):
     * the casino vertical opens.
     */
    override fun initListeners() {
        goToCasino()
    }

    override fun handleDeeplink(deeplink: String) {
        sportsNavigationConnector.sendEvent(deeplink)
    }

    /**
     * The casino vertical is requested through the switcher by enum name, and this activity
     * finishes so it does not stay on the back stack.
     */
    private fun goToCasino() {
        startActivity(Intent(this, VerticalSwitcherActivity::class.java).apply {
            putExtra("vertical+type", VerticalType.CASINO.name)
        })
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The sports vertical counts as set up once it has been shown.
        verticalInitStateProvider.setVerticalEnabled(VerticalType.SPORTS, true)
    }
}
