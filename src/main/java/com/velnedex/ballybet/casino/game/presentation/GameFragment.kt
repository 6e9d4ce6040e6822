package com.velnedex.ballybet.casino.game.presentation

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import com.velnedex.ballybet.casino.game.presentation.screens.GameScreen
import com.velnedex.ballybet.casino.game.presentation.viewmodel.GameViewModel
import com.velnedex.ballybet.casino.game.presentation.webclient.GameWebViewClient
import com.velnedex.ballybet.casino.ingamenav.presentation.InGameNavFragment
import com.velnedex.ballybet.casino.shared.presentation.navigation.model.CasinoNavigationArgument
import com.velnedex.ballybet.casino.shared.presentation.navigation.model.CasinoNavigationRoute
import com.velnedex.ballybet.casino.shared.presentation.navigation.navigator.CasinoNavigator2
import com.velnedex.ballybet.features.utils.extensions.repeatOnLifecycleState
import com.velnedex.compose.theme.BallyTheme
import dagger.hilt.android.AndroidEntryPoint
import gameanalytics.GameAnalytics
import javax.inject.Inject
import outputs.GameEffect

/**
 * Plays one game: the game named by the "GAME_URL_KEY" argument (cash or demo) in the game
 * screen, and the navigation its bar and page lead to.
 */
@AndroidEntryPoint
class GameFragment : Hilt_GameFragment() {

    private val gameViewModel: GameViewModel by viewModels()

    @Inject
    lateinit var gameTracker: GameAnalytics

    @Inject
    lateinit var navigator: CasinoNavigator2

    /** The game web view's client. */
    @Inject
    lateinit var gameApi: GameWebViewClient

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        val game = arguments?.getParcelable<CasinoNavigationArgument>("GAME_URL_KEY")
        // Launched once per fragment, so a recreated view keeps the running game.
        if (savedInstanceState == null) {
            when (game) {
                is CasinoNavigationArgument.DemoGame -> gameViewModel.launchGame(game.name, isDemo = true, orientation())
                is CasinoNavigationArgument.CashGame -> gameViewModel.launchGame(game.name, isDemo = false, orientation())
                else -> gameViewModel.launchGame("", isDemo = false, orientation())
            }
        }
        repeatOnLifecycleState(Lifecycle.State.RESUMED) {
            gameViewModel.effects.collect { effect -> onEffect(effect) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                BallyTheme {
                    GameScreen(
                        viewModelInputs = gameViewModel,
                        gameUiState = gameViewModel.uiState.collectAsState(),
                        webViewClient = gameApi,
                        viewModelOutputs = gameViewModel,
                    )
                }
            }
        }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        gameViewModel.onOrientationChanged(newConfig.orientation)
    }

    override fun onPause() {
        super.onPause()
        gameViewModel.onPause()
    }

    override fun onResume() {
        super.onResume()
        gameViewModel.onResume()
    }

    private fun orientation() = resources.configuration.orientation

    private fun onEffect(effect: GameEffect) {
        when (effect) {
            GameEffect.Home -> navigator.navigate(
                requireContext(),
                CasinoNavigationRoute.HOME,
                mapOf("CATEGORY_KEY" to CasinoNavigationArgument.LobbyCategory("homepage")),
                true,
            )
            // The in-game navigation opens over the game, which keeps running under it; it is the game's own, so it
            // closes with the game when its menu leads elsewhere.
            GameEffect.OpenGameNav -> InGameNavFragment().show(childFragmentManager, "in_game_nav_dialog")
            GameEffect.OpenCompliance -> navigator.navigate(
                requireContext(),
                CasinoNavigationRoute.WEB,
                mapOf("WEB_URL_KEY" to "responsible-gaming"),
                false,
            )
            is GameEffect.LaunchGame -> navigator.navigate(
                requireContext(),
                CasinoNavigationRoute.GAME_PLAY,
                mapOf("GAME_URL_KEY" to CasinoNavigationArgument.CashGame(effect.gameName)),
                true,
            )
        }
    }
}
