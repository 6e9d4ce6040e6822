package com.velnedex.ballybet.casino.ingamenav.presentation

import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import com.velnedex.ballybet.R
import com.velnedex.ballybet.casino.ingamenav.presentation.screens.InGameNavScreen
import com.velnedex.ballybet.casino.ingamenav.presentation.viewmodel.InGameNavViewModel
import com.velnedex.ballybet.casino.lobby.presentation.screens.marketingsupressed.MarketingSuppressedPopupFragment
import com.velnedex.ballybet.casino.search.presentation.SearchArguments
import com.velnedex.ballybet.casino.shared.presentation.navigation.model.CasinoNavigationArgument
import com.velnedex.ballybet.casino.shared.presentation.navigation.model.CasinoNavigationRoute
import com.velnedex.ballybet.casino.shared.presentation.navigation.navigator.CasinoNavigator2
import com.velnedex.ballybet.features.utils.extensions.repeatOnLifecycleState
import com.velnedex.compose.theme.BallyTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector
import app.navigation4.Action

@AndroidEntryPoint
class InGameNavFragment : Hilt_InGameNavFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog style is set in onCreate because setStyle only takes effect before the dialog
        // is created.
        setStyle(STYLE_NORMAL, R.style.MicroChatCoreTheme_AutoStartPermissionDialog)
    }

    @Inject
    lateinit var navigator: CasinoNavigator2

    val viewModel: InGameNavViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Transparent dialog window so only the composed content is visible
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return ComposeView(requireContext()).apply {
            // Handle one-off UI effects while the fragment is resumed
            this@InGameNavFragment.repeatOnLifecycleState(Lifecycle.State.RESUMED) {
                // Collection restarts on each resume and stops on pause, so effects emitted while
                // paused are not handled by this collector.
                viewModel.effects.collect(UiEffectCollector(this@InGameNavFragment))
            }
            // Dispose of the Composition when the view's LifecycleOwner is destroyed
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                BallyTheme {
                    val state by viewModel.uiState.collectAsState()
                    val gameList by viewModel.gameListState.collectAsState()
                    InGameNavScreen(categoryState = state, gameList = gameList, inputs = viewModel)
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Jackpot updates pause with the fragment and resume in onResume, keeping them running
        // only while the dialog is in the foreground.
        viewModel.jackpotManager.pause()
    }

    override fun onResume() {
        super.onResume()
        viewModel.jackpotManager.resume()
    }

    /**
     * Holds the fragment, so it must only be collected within the fragment's lifecycle scope, as
     * done in onCreateView.
     */
    private class UiEffectCollector(private val fragment: InGameNavFragment) :
        FlowCollector<Action> {
        override suspend fun emit(value: Action) {
            when (value) {

                is Action.Back -> {
                    fragment.dismiss()
                }

                is Action.LaunchGame -> {
                    val bundle = mapOf("GAME_URL_KEY" to CasinoNavigationArgument.CashGame(value.gameName))
                    // The final true asks the navigator to clear the old back stack before opening
                    // the game, unlike the other routes, which pass false.
                    fragment.navigator.navigate(fragment.requireContext(), CasinoNavigationRoute.GAME_PLAY, bundle, true)
                }

                is Action.Logout -> {
                    val bundle = mapOf("CATEGORY_KEY" to CasinoNavigationArgument.LobbyCategory("homepage"))
                    fragment.navigator.navigate(
                        fragment.requireContext(),
                        CasinoNavigationRoute.CATEGORY,
                        bundle,
                        shouldSelectCorrectTab = false
                    )
                    // Logout also forces portrait, because the lobby route is opened from in-game
                    // and the activity's orientation is not reset elsewhere here.
                    fragment.activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }

                is Action.Retry -> {
                    // Pending ids are read from the view model at the moment the effect arrives,
                    // not when it was emitted.
                    val bundle = mapOf(
                        "SEARCH_KEY" to SearchArguments(
                            listOfGameException = fragment.viewModel.pendingRecentlyPlayedIds,
                            showCloseButton = true
                        )
                    )
                    fragment.navigator.navigate(
                        fragment.requireContext(),
                        CasinoNavigationRoute.IN_GAME_NAV_SEARCH,
                        bundle,
                        false
                    )
                }

                is Action.Home -> {
                    // Show the marketing-suppressed popup
                    val dialogFragment = MarketingSuppressedPopupFragment()
                    // Shown through the parent fragment manager with a fixed tag, so it sits
                    // beside this dialog rather than inside it.
                    dialogFragment.show(fragment.parentFragmentManager, "marketing_suppressed_dialog")
                }
            }
        }
    }
}
