/*
 * Hosts a Compose promotion screen and turns navigation events from three view models into
 * CasinoNavigator calls. Effects from the activity-scoped XmppActionsViewModel are collected from
 * onCreate against the fragment's own lifecycle. Navigation values from the fragment-scoped
 * PromotionViewModel are collected against the view lifecycle, and each one is written back to
 * null after it is handled. A true reward-offer flag from the activity-scoped RewardOfferViewModel
 * refreshes the promotion view model. The injected navigator and webViewClient are read in
 * onCreate and onCreateView, so injection must finish before those run.
 */
package com.velnedex.ballybet.casino.shared.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalConfiguration
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import casino.events.CasinoEvent2 as CasinoEvent
import com.velnedex.ballybet.casino.offers.presentation.webclient.OfferTileWebViewClient
import com.velnedex.ballybet.casino.promotions.presentation.screens.PromotionScreenComponent
import androidx.compose.ui.unit.dp
import com.velnedex.ballybet.casino.promotions.presentation.viewmodel.PromotionViewModel
import com.velnedex.ballybet.casino.shared.presentation.navigation.model.CasinoNavigationArgument
import com.velnedex.ballybet.casino.shared.presentation.navigation.model.CasinoNavigationRoute
import com.velnedex.ballybet.casino.shared.presentation.navigation.navigator.CasinoNavigator
import com.velnedex.ballybet.casino.shared.presentation.xmppactions.viewmodel.XmppActionsViewModel
import com.velnedex.ballybet.features.utils.extensions.repeatOnLifecycleState
import com.velnedex.compose.theme.BallyTheme
import javax.inject.Inject
import logging.Logger
import app.launch.LaunchAction as Navigation
import app.reward.RewardOfferViewModel

abstract class BasePromotionsFragment : Fragment() {
    val viewModel by viewModels<PromotionViewModel>()
    /**
     * These two view models are activity-scoped, so this fragment shares the same instances with
     * any other fragment of the activity that asks for them. The promotion view model above is
     * scoped to this fragment alone.
     */
    private val rewardOfferViewModel by activityViewModels<RewardOfferViewModel>()
    private val xmppActionsViewModel by activityViewModels<XmppActionsViewModel>()

    @Inject
    lateinit var navigator: CasinoNavigator

    @Inject
    lateinit var webViewClient: OfferTileWebViewClient

    /**
     * Marked final so subclasses cannot drop the XMPP collection. Only LaunchOffer and
     * LaunchReward navigate, and both pass the URL wrapped in OfferInfo under "promo_url_key".
     * Every effect is logged, including the ones the else branch ignores.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        repeatOnLifecycleState(Lifecycle.State.RESUMED) {
            xmppActionsViewModel.effectFlow.collect {
                Logger.log("XMPP test $it")
                when (it) {
                    is CasinoEvent.LaunchOffer -> navigator.navigate(
                        context = requireContext(), CasinoNavigationRoute.OFFER_INFO,
                        data = mapOf("promo_url_key" to CasinoNavigationArgument.OfferInfo(offerUrl = it.offerUrl))
                    )

                    is CasinoEvent.LaunchReward -> navigator.navigate(
                        context = requireContext(), CasinoNavigationRoute.OFFER_REWARD_INFO,
                        data = mapOf("promo_url_key" to CasinoNavigationArgument.OfferInfo(offerUrl = it.rewardUrl))
                    )

                    else -> Unit
                }
            }
        }
    }

    /**
     * The screen reads offerUrlState as Compose state, so it recomposes on each new value. Its
     * width comes from the current configuration in dp and changes when the configuration changes.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(context = requireContext()).apply {
            setContent {
                BallyTheme {
                    PromotionScreenComponent(
                        uiStateHolder = viewModel.offerUrlState.collectAsState(),
                        viewModelInputs = viewModel.self,
                        webViewClient = webViewClient,
                        screenWidthCanvas = LocalConfiguration.current.screenWidthDp.dp,
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tied to viewLifecycleOwner, so collection stops when the view is destroyed and restarts
        // each time the view resumes. LaunchReward uses the OFFER_REWARD_INFO route but still
        // passes an OfferInfo argument. After every value, including null, navigationState is set
        // back to null. A restarted collection then meets null and falls to the else branch
        // instead of repeating the last navigation.
        viewLifecycleOwner.repeatOnLifecycleState(Lifecycle.State.RESUMED) {
            viewModel.navigationState.collect {
                when (it) {
                    is Navigation.LaunchPromotion -> navigator.navigate(
                        context = requireContext(), CasinoNavigationRoute.PROMOTION_INFO,
                        data = mapOf("promo_url_key" to CasinoNavigationArgument.PromotionInfo(promotionUrl = it.promotionUrl))
                    )

                    is Navigation.LaunchOffer -> navigator.navigate(
                        context = requireContext(), CasinoNavigationRoute.OFFER_INFO,
                        data = mapOf("promo_url_key" to CasinoNavigationArgument.OfferInfo(offerUrl = it.offerUrl))
                    )

                    is Navigation.LaunchReward -> navigator.navigate(
                        context = requireContext(), CasinoNavigationRoute.OFFER_REWARD_INFO,
                        data = mapOf("promo_url_key" to CasinoNavigationArgument.OfferInfo(offerUrl = it.rewardUrl))
                    )

                    else -> Unit
                }

                // Clear the handled navigation event
                viewModel.self.navigationState.value = null
            }
        }

        // Runs on the fragment's lifecycle rather than the view's, from CREATED onward. A true
        // flag triggers a refresh, then passes an empty offer URL to the shared reward view model
        // through setOfferUrl.
        repeatOnLifecycleState(Lifecycle.State.CREATED) {
            rewardOfferViewModel._isRewardOffer.collect { isOfferRewardpage ->
                if (isOfferRewardpage) {
                    viewModel.self.refresh()
                    rewardOfferViewModel.setOfferUrl(offerUrl = "")
                }
            }
        }
    }
}
