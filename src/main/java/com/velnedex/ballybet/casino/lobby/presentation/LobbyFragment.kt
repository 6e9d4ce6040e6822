/*
 * Hosts the casino lobby as a Compose screen inside a Hilt fragment and turns events from its own
 * view model and from two activity-scoped view models into screen navigation. The lobby view model
 * is initialised with a category in onCreate, before any view exists, and the Compose content then
 * reads its state flows to draw the lobby. Navigation events from the lobby view model and launch
 * events from the XMPP view model are handled only while the fragment is resumed, and each lobby
 * event is cleared after handling. Pause, resume and destroy are passed on to the lobby view
 * model.
 */
package com.velnedex.ballybet.casino.lobby.presentation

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
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.velnedex.ballybet.casino.lobby.presentation.screens.LobbyScreen
import com.velnedex.ballybet.casino.lobby.presentation.screens.marketingsupressed.MarketingSuppressedPopupFragment
import com.velnedex.ballybet.casino.lobby.presentation.viewmodel.LobbyViewModel
import com.velnedex.ballybet.casino.offers.presentation.webclient.OfferTileWebViewClient
import com.velnedex.ballybet.casino.shared.extensions.LoadingIndicator
import com.velnedex.ballybet.casino.shared.presentation.navigation.model.CasinoNavigationArgument
import com.velnedex.ballybet.casino.shared.presentation.navigation.model.CasinoNavigationRoute
import com.velnedex.ballybet.casino.shared.presentation.navigation.navigator.CasinoNavigator
import com.velnedex.ballybet.casino.shared.presentation.xmppactions.viewmodel.XmppActionsViewModel
import com.velnedex.ballybet.features.utils.extensions.repeatOnLifecycleState
import com.velnedex.compose.theme.BallyTheme
import com.velnedex.compose.theme.ballyTheme
import dagger.hilt.android.AndroidEntryPoint
import app.home.NavigationEvent
import casino.events.CasinoEvent2
import app.compose.popup.ComposableFactory
import com.velnedex.ballybet.casino.contracts.deviceinfo.DeviceType
import app.sdk3.HeadersProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.reward.RewardOfferViewModel

/**
 * Fragment that owns the lobby view model, with lobby routing sent through the injected
 * CasinoNavigator.
 */
@AndroidEntryPoint
class LobbyFragment : Hilt_LobbyFragment(){

    //region Injected properties

    @Inject lateinit var navigator: CasinoNavigator
    /**
     * Passed unchanged to LobbyScreen for the offer tiles' web views.
     */
    @Inject lateinit var webViewClient: OfferTileWebViewClient
    /**
     * Invoked on each composition of the lobby to get the headers for offer tile requests.
     */
    @Inject lateinit var headersProvider: HeadersProvider

    /**
     * Supplies both the lobby footer logos and the growl popup composables.
     */
    @Inject lateinit var footerComponentProvider: ComposableFactory

    //endregion

    //region Private properties

    private val lobbyViewModel: LobbyViewModel by viewModels()
    /**
     * Scoped to the activity, so XMPP events are shared with the activity and any other fragment
     * that reads this view model.
     */
    private val xmppActionsViewModel: XmppActionsViewModel by activityViewModels()
    /**
     * Also activity-scoped; another screen's reward-offer flag reaches the lobby through it.
     */
    private val sharedViewModel: RewardOfferViewModel by activityViewModels()

    //endregion

    //region Public properties

    val viewModel: LobbyViewModel
        get() = lobbyViewModel

    //endregion

    //region Lifecycle functions

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs the superclass first so the Hilt fields above are injected before the view models
        // and navigator are used.
        super.onCreate(savedInstanceState)
        // Without arguments, or with an argument holding no category, the lobby starts on
        // "homepage"; a LobbyCategory argument with category "slots" starts it on "slots".
        val  categoryName = arguments?.getParcelable<CasinoNavigationArgument.LobbyCategory>("CATEGORY_KEY")?.category ?: "homepage"
        // Called once per fragment creation, so the category is fixed before the view collects any
        // state.
        viewModel.init(categoryName)
        // XMPP events are handled only while the fragment is RESUMED, so navigation never starts
        // from a hidden lobby.
        repeatOnLifecycleState(Lifecycle.State.RESUMED) {
            xmppActionsViewModel.effectFlow.collect {
                // Only LaunchOffer and LaunchReward are acted on; any other CasinoEvent2 is
                // ignored here.
                if (it is CasinoEvent2.LaunchOffer) {
                    val offerArgs = mapOf(
                        "promo_url_key" to CasinoNavigationArgument.OfferInfo(it.offerUrl)
                    )
                    // Offers and rewards share the "promo_url_key" argument key and differ only in
                    // their route.
                    navigator.navigate(requireContext(), CasinoNavigationRoute.OFFER_INFO, offerArgs)
                } else if (it is CasinoEvent2.LaunchReward) {
                    val rewardArgs = mapOf(
                        "promo_url_key" to CasinoNavigationArgument.OfferInfo(it.rewardUrl)
                    )
                    navigator.navigate(requireContext(), CasinoNavigationRoute.OFFER_REWARD_INFO, rewardArgs)
                }
            }
        }
    }

    /**
     * Returns an empty ComposeView; its content is set in onViewCreated, once the view exists.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        return ComposeView(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (view as ComposeView).setContent {
            // The status bar colour is set inside composition, so it follows the theme background
            // each time this content recomposes.
            BallyTheme {
                activity?.window?.statusBarColor = ballyTheme.colors.background.toArgb()

                // The lobby screen is composed both on a fresh start and on a restored instance
                // (non-null savedInstanceState). Any change here affects what a
                // user sees after process death or a configuration change.
                run {
                    // collectAsState turns each view-model flow into Compose state, so changes to
                    // menus, sections, last-played game or belneRio settings recompose
                    // LobbyScreen.
                    val primaryState = viewModel.menuState.collectAsState()
                    val secondaryState = viewModel.sectionsState.collectAsState()
                    val sdkServices = viewModel.sharedSdk
                    val lastPlayedGameState = viewModel.lastPlayedGameBarEntity.collectAsState()
                    val belneRioState = viewModel.belneRioSettings.collectAsState()
                    // Phones lay the lobby out in their natural (portrait) orientation.
                    val isPhone = sdkServices.deviceInfoApi.getDeviceType() == DeviceType.PHONE

                    // The view model is passed as inputs, so user actions in the screen call
                    // straight back into it. The growl popup's close button routes to
                    // growlCloseButtonClicked.
                    LobbyScreen(
                        menuStateHolder = primaryState,
                        screenStateHolder = secondaryState,
                        offersWebViewClient = webViewClient,
                        offerHeaders = headersProvider(),
                        inputs = viewModel,
                        complianceLogoUrl = "",
                        showJackpot = sdkServices.configurationApi.isNewJackpotGamesDesign(),
                        lastPlayedGameEntityState = lastPlayedGameState,
                        belneRioConfiguration = belneRioState,
                        useNaturalOrientation = isPhone,
                        usePortraitList = isPhone,
                        uiRespectMediaWindowInsets = true,
                        lobbyFooter = { footerComponentProvider.createLogos(view.context)() },
                        growlComponent = { growlConfig ->
                            footerComponentProvider.createPopup(view.context,growlConfig){viewModel.growlCloseButtonClicked()}()
                        }
                    )
                }
            }
        }

        // Tied to viewLifecycleOwner, so collection stops with the view and restarts when a new
        // view is created.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // collectLatest drops the handling of an older event when a newer one arrives
                // first.
                viewModel.navigationEvent.collectLatest { event ->
                    event?.let {
                        // Each event type maps to a route plus an argument map; the keys differ by
                        // screen, for example "game_name_key" for game info and "WEB_URL_KEY" for
                        // web pages.
                        when (it) {
                            is NavigationEvent.ShowGameInfo -> {
                                val gameArgs =
                                    mapOf("game_name_key" to CasinoNavigationArgument.GameInformation(it.gameName))
                                navigator.navigate(
                                    requireContext(),
                                    CasinoNavigationRoute.GAME_INFO,
                                    gameArgs
                                )
                            }

                            is NavigationEvent.NavigateToRoute -> {
                                navigator.navigateToUrl(requireContext(), it.url)
                            }

                            is NavigationEvent.ShowVIPContent -> {
                                // VIP content opens the fixed VIP page path in the web route with
                                // a close button shown.
                                val route =
                                    mapOf(
                                        "WEB_URL_KEY" to "api/content/vip-unicorn-page/index.html",
                                        "SHOW_WEB_CLOSE_BUTTON" to true
                                    )
                                navigator.navigate(
                                    requireContext(),
                                    CasinoNavigationRoute.WEB,
                                    route
                                )
                            }

                            is NavigationEvent.ShowComplianceContent -> {
                                // Compliance content opens the "responsible-gaming" page in the
                                // same web route with a close button.
                                val route =
                                    mapOf(
                                        "WEB_URL_KEY" to "responsible-gaming",
                                        "SHOW_WEB_CLOSE_BUTTON" to true
                                    )
                                navigator.navigate(
                                    requireContext(),
                                    CasinoNavigationRoute.WEB,
                                    route
                                )
                            }

                            is NavigationEvent.ShowPromotion -> {
                                val promotionArgs = mapOf(
                                    "promo_url_key" to CasinoNavigationArgument.PromotionInfo(it.url)
                                )
                                navigator.navigate(requireContext(), CasinoNavigationRoute.PROMOTION_INFO, promotionArgs,true)
                            }

                            is NavigationEvent.ShowMarketingSuppressed -> {
                                // Shown through the parent fragment manager with a fixed tag, so
                                // the dialog is attached to the lobby's host rather than to the
                                // lobby fragment itself.
                                val dialog = MarketingSuppressedPopupFragment()
                                dialog.show(parentFragmentManager, "marketing_suppressed_dialog")
                            }

                            is NavigationEvent.LaunchOffer -> {
                                val offerArgs = mapOf(
                                    "promo_url_key" to CasinoNavigationArgument.OfferInfo(it.offerUrl)
                                )
                                navigator.navigate(requireContext(), CasinoNavigationRoute.OFFER_INFO, offerArgs)
                            }

                            is NavigationEvent.LaunchReward -> {
                                val rewardArgs = mapOf(
                                    "promo_url_key" to CasinoNavigationArgument.OfferInfo(it.rewardUrl)
                                )
                                navigator.navigate(requireContext(), CasinoNavigationRoute.OFFER_REWARD_INFO, rewardArgs)
                            }

                            is NavigationEvent.ResumeGame -> {
                                // isDemo chooses both the argument type and the route: true gives
                                // DemoGame with GAME_DEMO, false gives CashGame with GAME_PLAY.
                                val gameArgs = mapOf("GAME_URL_KEY" to (if (it.isDemo)
                                    CasinoNavigationArgument.DemoGame(it.gameName)
                                else CasinoNavigationArgument.CashGame(it.gameName)
                                    )
                                )
                                navigator.navigate(
                                    requireContext(),
                                    if (it.isDemo) CasinoNavigationRoute.GAME_DEMO else CasinoNavigationRoute.GAME_PLAY,
                                    gameArgs,
                                    false
                                )
                            }
                        }
                        // Resetting the value after handling consumes the event, so a collector
                        // started again on the next resume does not navigate a second time for the
                        // same event.
                        viewModel.navigationEvent.value = null
                    }
                }
            }
        }

        // Watched from CREATED onward, so a reward offer resets the lobby even while the lobby is
        // paused behind another screen.
        repeatOnLifecycleState(Lifecycle.State.CREATED) {
            sharedViewModel._isRewardOffer.collect {
                // When a reward offer fires, the lobby is moved back to the homepage category
                // before the shared offer URL is overwritten.
                if(it) {
                    // Index 0 together with "homepage" selects the first menu entry, the same
                    // category used by default in onCreate.
                    viewModel.onMenuClick(0, "homepage")
                    sharedViewModel.setOfferUrl("")
                }
            }
        }
    }

    /**
     * Mirrors onResume, so the view model's paused work matches the fragment's resumed state.
     */
    override fun onPause() {
        super.onPause()
        // The DFG countdown is paused together with the fragment and resumed in onResume, so it
        // runs only while the lobby is visible.
        viewModel.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Called after the superclass, when the fragment is resumed again.
        viewModel.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The video players are released only when the fragment itself is destroyed, not when just
        // its view is.
        viewModel.releaseVideoPlayer()
    }

    override fun onDestroyView() {
        // Disposes the Compose content explicitly, so composition does not outlive the view that
        // hosted it.
        super.onDestroyView()
        (view as? ComposeView)?.disposeComposition()
    }

    //endregion
}
