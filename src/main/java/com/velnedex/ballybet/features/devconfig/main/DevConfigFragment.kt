/*
 * Shows a developer menu as a Compose list inside a fragment, with one clickable row per entry
 * from the view model's `menuItems`. The list is collected as state, so the rows recompose
 * whenever the view model publishes a new list. A click is routed by the entry's subtitle: to a
 * nav-graph action from this fragment, a `FeatureNavigator` route, a logout in the view model, or
 * a web view. `findNavController()` and `requireContext()` are called inside click handlers, so
 * they only work while the fragment is attached and shown.
 */
package com.velnedex.ballybet.features.devconfig.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.velnedex.ballybet.R
import com.velnedex.ballybet.features.devconfig.main.viewmodel.DevMenuViewModel
import com.velnedex.ballybet.shared.models.navigation.NavigationRoute
import com.velnedex.compose.theme.AppTheme
import com.velnedex.compose.theme.BallyTheme
import com.velnedex.compose.theme.Dimens
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import navigation.FeatureNavigator

/**
 * Hilt injects `navigator` when the fragment attaches, so the field is set before any row can be
 * clicked.
 */
@AndroidEntryPoint
class DevConfigFragment : Hilt_DevConfigFragment() {
    /**
     * Opens the feature routes and web views of the menu's entries.
     */
    @Inject
    lateinit var navigator: FeatureNavigator

    /**
     * The view model is scoped to this fragment, so its menu list and state survive configuration
     * changes that recreate the view.
     */
    private val viewModel: DevMenuViewModel by viewModels()

    /**
     * Builds the UI from a `ComposeView` instead of an inflated layout, so the composition is tied
     * to this fragment's view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Passes the fragment-scoped view model in, so the screen reads the same instance that
            // `logout()` is called on.
            setContent { DevConfigScreen(viewModel = viewModel) }
        }
    }
    @Composable
    fun DevConfigScreen(viewModel: DevMenuViewModel) {
        // Called with no initial value, so `menuItems` must be a `StateFlow`. Its current value is
        // shown at once, and each new list triggers a recomposition.
        val menuItems by viewModel.menuItems.collectAsState()

        BallyTheme {
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                // Rows are not keyed, so Compose tracks them by position. Inserting an entry
                // shifts the identity of every row after it.
                items(menuItems) { item ->
                    Column(
                        verticalArrangement = Arrangement.Top,  // Align children to the top
                        horizontalAlignment = Alignment.Start // Align children to the start
                    ) {
                     // The whole full-width box is the click target, not just the text.
                     Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable {
                                    // The subtitle selects a debug screen, a feature route or a web view URL
                                    when (item.subtitle) {
                                        "_debug_screen" -> findNavController().navigate(R.id.action_devConfigFragment_to_debugMenuFragment)
                                        "xmpp_debug_screen" -> findNavController().navigate(R.id.action_devConfigFragment_to_xmppDebugMenuFragment)
                                        "environment_debug_screen" -> findNavController().navigate(R.id.action_devConfigFragment_to_environmentFragment)
                                        "web_socket_debug_screen" ->findNavController().navigate(R.id.action_devConfigFragment_to_websocketDebugMenuFragment)
                                        "logout/true" -> viewModel.logout()
                                        "login" -> navigator.navigateToFeature(requireContext(), NavigationRoute.LoginRoute())
                                        "micro_app_debug_screen" -> findNavController().navigate(R.id.action_devConfigFragment_to_microAppDebugFragment)
                                        "_features_screen" -> findNavController().navigate(R.id.action_devConfigFragment_to_featuresFragment)
                                        "_onboarding_screen" -> navigator.navigateToFeature(requireContext(), NavigationRoute.OnBoardingRoute)
                                        "_state_selection_screen" -> navigator.navigateToFeature(requireContext(), NavigationRoute.StateSelectionRoute())
                                        "_casino_screen" -> navigator.navigateToFeature(requireContext(), NavigationRoute.CasinoRoute)
                                        else -> {
                                            // Any subtitle not matched above, including null,
                                            // lands here. A null subtitle falls back to the title:
                                            // an entry with a null subtitle opens its title as the
                                            // URL, while an entry with subtitle "abc" opens "abc".
                                            val url = item.subtitle ?: item.title
                                            navigator.navigateToWebView(requireContext(), url,  false)
                                        }
                                    }

                                }, // Add clickable modifier
                            contentAlignment = Alignment.TopStart // Align content to top-start
                        ) {
                            // Only the title is displayed; the subtitle stays hidden and serves
                            // only as the routing key.
                            Text(
                                text = item.title,
                                modifier = Modifier.padding(Dimens.contentPadding),
                                style = MaterialTheme.typography.subtitle1
                            )
                        }
                        // A divider follows every row, including the last one.
                        Divider(modifier = Modifier.fillMaxWidth())
                    }
                }
            }
        }
    }
}
