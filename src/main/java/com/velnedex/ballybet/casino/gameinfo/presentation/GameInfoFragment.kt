/*
 * Shows details of one casino game in a Compose screen and turns the game info view model's
 * one-off effects into navigation, toasts, back-stack pops and status bar colour changes. The game
 * name is read from the fragment arguments and passed to the view model before the screen is
 * built. The screen then reads uiState and sends user input to the view model's actions. An
 * activity-scoped view model is also watched so that a Dismissed event from it closes this
 * fragment.
 */
package com.velnedex.ballybet.casino.gameinfo.presentation

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import com.velnedex.ballybet.R
import com.velnedex.ballybet.casino.gameinfo.presentation.screens.GameInfoScreen
import com.velnedex.ballybet.casino.gameinfo.presentation.viewmodel.GameInfoViewModel
import com.velnedex.ballybet.casino.shared.presentation.navigation.model.CasinoNavigationArgument
import com.velnedex.ballybet.casino.shared.presentation.navigation.model.CasinoNavigationRoute
import com.velnedex.ballybet.casino.shared.presentation.navigation.navigator.CasinoNavigator2
import com.velnedex.ballybet.casino.shared.presentation.xmppactions.viewmodel.XmppActionsViewModel
import com.velnedex.ballybet.features.utils.extensions.repeatOnLifecycleState
import com.velnedex.compose.theme.BallyTheme
import dagger.hilt.android.AndroidEntryPoint
import casino.events.CasinoEvent2
import app.gameinfo.GameInfoAction
import app.help.HelpWebViewClient
import javax.inject.Inject
import toast.ToastHelper

@AndroidEntryPoint
class GameInfoFragment : Hilt_GameInfoFragment() {

    @Inject
    lateinit var navigator: CasinoNavigator2

    @Inject
    lateinit var webViewClient: HelpWebViewClient

    private val gameInfoViewModel by viewModels<GameInfoViewModel>()

    private val xmppActionsViewModel by activityViewModels<XmppActionsViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tied to the fragment's own lifecycle rather than its view, so it is set up once per
        // fragment instance; every event other than Dismissed is ignored here.
        repeatOnLifecycleState(Lifecycle.State.RESUMED) {
            xmppActionsViewModel.effectFlow.collect { event ->
                when (event) {
                    CasinoEvent2.Dismissed -> {
                        findNavController().popBackStack()
                    }

                    else -> {}
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // If the arguments are missing or hold no GameInformation under this key, the view model
        // is initialised with an empty name.
        val requestedGameName = arguments?.getParcelable<CasinoNavigationArgument.GameInformation>("game_name_key")
        gameInfoViewModel.init(requestedGameName?.gameName ?: "")

        // Uses the view's lifecycle owner, unlike the collector in onCreate, and handles effects
        // only while the view is resumed.
        viewLifecycleOwner.repeatOnLifecycleState(Lifecycle.State.RESUMED) {
            gameInfoViewModel.effects.collect {
                when (it) {
                    is GameInfoAction.LaunchGame -> {
                        // Cash and demo launches both wrap the game name under the same key and
                        // pass false as the fourth argument; only the argument type and route
                        // differ.
                        val arg =
                            mapOf("GAME_URL_KEY" to CasinoNavigationArgument.CashGame(it.name))
                        navigator.navigate(
                            context = requireContext(),
                            route = CasinoNavigationRoute.GAME_PLAY,
                            data = arg,
                            false
                        )
                    }

                    is GameInfoAction.LaunchDemoGame -> {
                        val arg =
                            mapOf("GAME_URL_KEY" to CasinoNavigationArgument.DemoGame(it.name))
                        navigator.navigate(
                            context = requireContext(),
                            route = CasinoNavigationRoute.GAME_DEMO,
                            data = arg,
                            false
                        )
                    }

                    is GameInfoAction.ShowRGPage -> {
                        val arg =
                            mapOf("WEB_URL_KEY" to it.url)
                        // The fourth argument is left out here, so the navigator's default for it
                        // applies to web pages.
                        navigator.navigate(
                            context = requireContext(),
                            route = CasinoNavigationRoute.WEB,
                            data = arg
                        )
                    }

                    is GameInfoAction.ShowGameIsNotAvailableToast -> {
                        // The toast is skipped when the fragment has no context, but the back
                        // stack is popped either way.
                        context?.let { ctx ->
                            ToastHelper.show(ctx, ctx.getString(R.string.game_info_game_not_available))
                        }
                        findNavController().popBackStack()
                    }

                    is GameInfoAction.Dismiss -> findNavController().popBackStack()
                    is GameInfoAction.UpdateStatusBarColour -> {
                        val colour = it.colour
                        // A transparent colour leaves the status bar unchanged; for any other
                        // colour the flag lets the window draw the bar background so the new
                        // colour shows.
                        if (colour != Color.TRANSPARENT) {
                            activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                            activity?.window?.statusBarColor = colour
                        }
                    }
                }
            }
        }

        // The whole UI is a single ComposeView, which onDestroyView later finds through the view
        // property.
        return ComposeView(requireContext()).apply {
            setContent {
                BallyTheme {
                    val uiState = gameInfoViewModel.uiState.collectAsState()
                    GameInfoScreen(
                        uiStateHolder = uiState,
                        viewModelInputs = gameInfoViewModel.actions,
                        webViewClient = webViewClient
                    )
                }
            }
        }
    }

    override fun onDestroyView() {
        // Disposes the composition as soon as the view is destroyed, rather than leaving it to the
        // view's own detach handling.
        super.onDestroyView()
        (view as? ComposeView)?.disposeComposition()
    }
}
