/*
 * Shows the vault screen as Compose content inside a navigatable fragment. The composable reads
 * the view model's state and redraws when it changes, and it passes the view model to the screen.
 * Game clicks come back from the view model as ScreenAction values and are collected against the
 * view's lifecycle. A game-info action opens the game information route.
 */
package com.velnedex.ballybet.casino.vault.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import app.ui.state.ScreenAction
import com.velnedex.ballybet.casino.shared.presentation.navigation.model.CasinoNavigationArgument
import com.velnedex.ballybet.casino.shared.presentation.navigation.model.CasinoNavigationRoute
import com.velnedex.ballybet.casino.vault.presentation.screen.renderVaultScreen
import com.velnedex.ballybet.casino.vault.presentation.viewmodel.VaultViewModel
import com.velnedex.ballybet.features.utils.extensions.repeatOnLifecycleState
import com.velnedex.compose.theme.BallyTheme
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.FlowCollector

@AndroidEntryPoint
class VaultFragment : NavigatableFragment() {

    /**
     * Because viewModels() scopes the instance to this fragment, the Compose content and the click
     * collector share it.
     */
    private val viewModelDelegate: VaultViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = ComposeView(requireContext()).apply {
        setContent {
            BallyTheme {
                // Reading value from collectAsState makes this block recompose each time the state
                // flow emits.
                val state = viewModelDelegate.state.collectAsState().value
                renderVaultScreen(
                    state,
                    webViewClient,
                    screenDependencies(),
                    viewModelDelegate
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is tied to the view's lifecycle owner at RESUMED rather than to the fragment
        // instance.
        viewLifecycleOwner.repeatOnLifecycleState(Lifecycle.State.RESUMED) {
            viewModelDelegate.gameClicks.collect(UiEffectCollector(this@VaultFragment))
        }
    }

    /**
     * Keeps the fragment so it can reach its navigator and context. requireContext throws if the
     * fragment is detached when emit runs.
     */
    private class UiEffectCollector(private val fragment: VaultFragment) :
        FlowCollector<ScreenAction> {

        override suspend fun emit(value: ScreenAction) {
            // Only ShowGameInfo is handled, and every other ScreenAction is ignored.
            when (value) {
                is ScreenAction.ShowGameInfo -> {
                    // For example, a click on a game named X yields one entry, game_name_key
                    // mapped to GameInformation(X).
                    val arguments: Map<String, CasinoNavigationArgument?> = mapOf(
                        "game_name_key" to CasinoNavigationArgument.GameInformation(value.gameName)
                    )
                    fragment.navigator().navigate(
                        fragment.requireContext(),
                        CasinoNavigationRoute.GAME_INFO,
                        arguments
                    )
                }
                else -> Unit
            }
        }
    }
}
