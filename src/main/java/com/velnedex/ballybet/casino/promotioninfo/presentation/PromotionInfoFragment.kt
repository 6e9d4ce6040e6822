/*
 * Shows a casino promotion page in Compose and turns the navigation actions it emits into screen
 * changes. onCreateView reads the promotion argument, asks PromotionInfoViewModel to load that
 * URL, and starts collecting its navigation events. Each event is mapped to a CasinoNavigator2
 * route, or to navigating up. Separately, onCreate listens to the activity-shared
 * XmppActionsViewModel and leaves the screen when it reports Dismissed. The returned ComposeView
 * renders PromotionInfoScreen from the view model's state flow, with the injected web client.
 */
package com.velnedex.ballybet.casino.promotioninfo.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import casino.events.CasinoEvent2
import com.velnedex.ballybet.casino.promotioninfo.presentation.screens.PromotionInfoScreen
import com.velnedex.ballybet.casino.promotioninfo.presentation.viewmodel.PromotionInfoViewModel
import com.velnedex.ballybet.casino.promotioninfo.presentation.webclient.PromotionWebViewClient
import com.velnedex.ballybet.casino.shared.presentation.navigation.model.CasinoNavigationArgument
import com.velnedex.ballybet.casino.shared.presentation.navigation.model.CasinoNavigationRoute
import com.velnedex.ballybet.casino.shared.presentation.navigation.navigator.CasinoNavigator2
import com.velnedex.ballybet.casino.shared.presentation.xmppactions.viewmodel.XmppActionsViewModel
import com.velnedex.ballybet.features.utils.extensions.repeatOnLifecycleState
import com.velnedex.compose.theme.BallyTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import navigation.NavigationAction

/**
 * Field injection of the two lateinit members below is done by the Hilt-generated base class, so
 * they are ready before onCreate runs.
 */
@AndroidEntryPoint
class PromotionInfoFragment : Hilt_PromotionInfoFragment() {

    /**
     * Scoped to this fragment, so each visit gets its own promotion state.
     */
    private val promotionInfoViewModel: PromotionInfoViewModel by viewModels()
    /**
     * Scoped to the host activity, so the same instance and its effects are shared with other
     * fragments there.
     */
    private val xmppActionsViewModel: XmppActionsViewModel by activityViewModels()

    @Inject
    lateinit var webViewClient: PromotionWebViewClient

    @Inject
    lateinit var navigator: CasinoNavigator2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bound to the fragment's own lifecycle rather than the view's, so this collector is set
        // up once per fragment and survives view recreation.
        repeatOnLifecycleState(Lifecycle.State.RESUMED) {
            xmppActionsViewModel.effectFlow.collect { event ->
                if (event == CasinoEvent2.Dismissed) {
                    findNavController().navigateUp()
                }
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {

        // Uses the untyped getParcelable; if the argument bundle or the "promo_url_key" entry is
        // missing, promoArg is null.
        @Suppress("DEPRECATION") val promoArg =
            arguments?.getParcelable<CasinoNavigationArgument.PromotionInfo>("promo_url_key")

        // A missing argument or URL becomes an empty string. This runs on every onCreateView, so a
        // recreated view triggers a new load.
        promotionInfoViewModel.loadPromotion(promoArg?.promotionUrl.orEmpty())

        // Collection is bound to the view's lifecycle and only runs while RESUMED, so navigation
        // events are never acted on while the fragment is paused or stopped.
        viewLifecycleOwner.repeatOnLifecycleState(Lifecycle.State.RESUMED) {
            // Each event is handled once as it arrives; the when has no else, so any unlisted
            // action type is ignored.
            promotionInfoViewModel.selfAlias.events.collect { navigationAction ->
                when (navigationAction) {
                    is NavigationAction.Close -> {
                        findNavController().navigateUp()
                    }
                    is NavigationAction.Home -> {
                        navigator.navigate(requireContext(), CasinoNavigationRoute.DEPOSIT)
                    }
                    is NavigationAction.NavigateToUrl -> {
                        navigator.navigate(
                            requireContext(), CasinoNavigationRoute.WEB,
                            data = mapOf("WEB_URL_KEY" to navigationAction.url),
                        )
                    }
                    is NavigationAction.ShowGameInfo -> {
                        navigator.navigate(
                            requireContext(),
                            CasinoNavigationRoute.GAME_INFO,
                            data = mapOf("game_name_key" to CasinoNavigationArgument.GameInformation(navigationAction.gameName)),
                        )
                    }
                    is NavigationAction.Refresh -> {
                        navigator.navigate(
                            requireContext(),
                            CasinoNavigationRoute.LOGIN
                        )
                    }
                    is NavigationAction.LaunchGame -> {
                        navigator.navigate(
                            requireContext(), CasinoNavigationRoute.GAME_PLAY,
                            data = mapOf("GAME_URL_KEY" to CasinoNavigationArgument.CashGame(navigationAction.gameName))
                        )
                    }
                    is NavigationAction.NavigateToCategory -> {
                        navigator.navigate(
                            requireContext(),
                            CasinoNavigationRoute.CATEGORY,
                            mapOf("CATEGORY_KEY" to CasinoNavigationArgument.LobbyCategory(navigationAction.categoryName))
                        )
                    }
                    is NavigationAction.Back -> {
                        // Goes to the HOME route first and only then cancels the view model's
                        // work, so cancelling cannot stop this event from being handled.
                        navigator.navigate(
                            requireContext(),
                            CasinoNavigationRoute.HOME,
                            emptyMap()
                        )
                        promotionInfoViewModel.cancel()
                    }

                    is NavigationAction.NavigateSports -> {
                        // Sports links skip the route table and hand the raw URL straight to the
                        // navigator.
                        navigator.navigateToUrl(requireContext(), navigationAction.url)
                    }
                }
            }
        }

        // The Compose tree is built here instead of from a layout, so the web client and view
        // model are passed in directly.
        return ComposeView(requireContext()).apply {
            setContent {
                BallyTheme {
                    // collectAsState recomposes the screen on each new state, and the view model
                    // is passed as the input handler for user actions.
                    PromotionInfoScreen(
                        viewModelInputs = promotionInfoViewModel.self,
                        promotionInfoUiState = promotionInfoViewModel.selfAlias.state.collectAsState(),
                        webViewClient = webViewClient
                    )
                }
            }
        }
    }
}
