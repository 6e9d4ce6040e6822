/*
 * Hosts the casino search screen in a Compose view and turns events into navigation. Fragment
 * arguments seed the search view model before anything is composed. The screen then reads the view
 * model's state flows and sends its input back to it. Two collectors run: one on the
 * activity-scoped XMPP actions flow while the fragment is resumed, opening offer or reward pages,
 * and one on the view model's navigation event, which is reset to null after each event. Jackpot
 * updates are paused and resumed along with the fragment.
 */
package com.velnedex.ballybet.casino.search.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import com.velnedex.ballybet.R
import com.velnedex.ballybet.casino.lobby.presentation.screens.marketingsupressed.MarketingSuppressedPopupFragment
import com.velnedex.ballybet.casino.search.presentation.screens.SearchScreen
import com.velnedex.ballybet.casino.search.presentation.viewmodels.SearchViewModel
import com.velnedex.ballybet.casino.shared.presentation.navigation.model.CasinoNavigationArgument
import com.velnedex.ballybet.casino.shared.presentation.navigation.model.CasinoNavigationRoute
import com.velnedex.ballybet.casino.shared.presentation.navigation.navigator.CasinoNavigator
import com.velnedex.ballybet.casino.shared.presentation.xmppactions.viewmodel.XmppActionsViewModel
import com.velnedex.ballybet.features.utils.extensions.repeatOnLifecycleState
import com.velnedex.compose.theme.BallyTheme
import com.velnedex.compose.theme.ballyColors
import dagger.hilt.android.AndroidEntryPoint
import casino.events.CasinoEvent2 as CasinoEvent
import javax.inject.Inject
import logging.Logger
import app.navigation2.NavigationEvent

@AndroidEntryPoint
class SearchFragment : Hilt_SearchFragment() {
    private val searchViewModel by viewModels<SearchViewModel>()
    /**
     * Scoped to the activity, so this flow is shared with other fragments in the same activity
     * rather than owned by this one.
     */
    private val xmppActionsViewModel by activityViewModels<XmppActionsViewModel>()

    @Inject
    internal lateinit var navigator: CasinoNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This changes the whole activity's theme, and the change stays after this fragment is
        // gone.
        requireActivity().setTheme(R.style.Theme_BallyBet_Search)
        // Tied to the fragment lifecycle, not the view lifecycle, so collection runs only while
        // the fragment is resumed.
        repeatOnLifecycleState(Lifecycle.State.RESUMED) {
            xmppActionsViewModel.effectFlow.collect { event ->
                Logger.d("XMPP test $event")
                // Only offer and reward launches are acted on; any other event is logged and
                // dropped.
                if (event is CasinoEvent.LaunchOffer) {
                    val bundle = mapOf("promo_url_key" to CasinoNavigationArgument.OfferInfo(event.offerUrl))
                    navigator.navigate(requireContext(), CasinoNavigationRoute.OFFER_INFO, bundle)
                } else if (event is CasinoEvent.LaunchReward) {
                    val bundle = mapOf("promo_url_key" to CasinoNavigationArgument.OfferInfo(event.rewardUrl))
                    navigator.navigate(requireContext(), CasinoNavigationRoute.OFFER_REWARD_INFO, bundle)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // The block runs even without arguments, which gives no close button and no
            // exclusions. Each call appends to the excluded names instead of replacing them.
            arguments?.getParcelable<SearchArguments>("SEARCH_KEY").also {
                searchViewModel.showCloseButton.value = it?.showCloseButton ?: false
                searchViewModel.excludedGameNames.addAll(it?.listOfGameException ?: listOf())
            }

            setContent {
                BallyTheme {
                    // This is set inside the composition, so it runs again on every recomposition
                    // of this content.
                    activity?.window?.statusBarColor = ballyColors.material.surface.toArgb()
                    SearchScreen(
                        showCloseButton = searchViewModel.showCloseButton.collectAsState().value,
                        searchUiState = searchViewModel.searchViewState.collectAsState().value,
                        gamesList = searchViewModel.gameList.collectAsState().value,
                        input = searchViewModel
                    )
                }
            }
        }

    override fun onPause() {
        super.onPause()
        // Paired with resume below, so jackpot updates stop while the screen is not in the
        // foreground.
        searchViewModel.jackpotManager.pause()
    }

    override fun onResume() {
        super.onResume()
        searchViewModel.jackpotManager.resume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Collection runs from view creation until the view is destroyed, so events are still
        // handled while the fragment is paused.
        viewLifecycleOwner.repeatOnLifecycleState(Lifecycle.State.CREATED) {
            searchViewModel.navigationEvent.collect { event ->
                when (event) {
                    is NavigationEvent.NavigateBack -> {
                        // A back event opens the login route; popping the back stack is done only
                        // for the up event below.
                        navigator.navigate(requireContext(), CasinoNavigationRoute.LOGIN)
                    }

                    is NavigationEvent.NavigateHome -> {
                        MarketingSuppressedPopupFragment().show(parentFragmentManager, "marketing_suppressed_dialog")
                    }

                    is NavigationEvent.NavigateToGameInfo -> {
                        val bundle = mapOf("game_name_key" to CasinoNavigationArgument.GameInformation(event.gameName))
                        navigator.navigate(requireContext(), CasinoNavigationRoute.GAME_INFO, bundle)
                    }

                    is NavigationEvent.NavigateUp -> {
                        findNavController().popBackStack()
                    }
                    // Null is the value written after each event, so it is skipped here.
                    null -> {}
                }
                // Mark the event as handled
                searchViewModel.navigationEvent.value = null
            }
        }
    }
}
