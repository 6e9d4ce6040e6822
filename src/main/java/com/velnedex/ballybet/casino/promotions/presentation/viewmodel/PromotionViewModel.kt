/*
 * Runs the promotions screen: it loads offers and promotions into offerUrlState and turns
 * promotion clicks and offer events into navigation actions in navigationState. Loads run in
 * viewModelScope under errorHandler, starting at construction and again on each login change or
 * refresh. offerUrlState stays NONE until a load finishes, then holds a LaunchMain that pairs
 * promotions with offers, and onOfferUrl edits it through the OfferRemoverContract.
 */
package com.velnedex.ballybet.casino.promotions.presentation.viewmodel

import app.currency.model.CasinoEventDetails
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.offers.OfferTileCallback
import com.velnedex.ballybet.casino.contracts.model.CasinoFireBaseEventProperty
import com.velnedex.ballybet.casino.offers.presentation.events.model.OfferEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import logging.Logger
import login.LoggedInUseCase
import app.launch.LaunchAction
import app.launch.LaunchState
import app.offers.event.OfferEventMessage
import app.dalnorio.timer.OffersUseCase
import app.offers.OffersEntityList
import promotionsusecase.GetPromotionUseCase2
import app.promotions.view.PromotionEntity
import promo.offers.OfferRemoverContract
import app.sdk.SdkServices
import app.casino.analytics.CasinoTrackerHandlerProvider

class PromotionViewModel(
    val getPromotionUseCase: GetPromotionUseCase2,
    val loggedInUseCase: LoggedInUseCase,
    val getOffersUseCase: OffersUseCase,
    val casinoSharedSdk: SdkServices,
    val casinoTrackerHandlerProvider: CasinoTrackerHandlerProvider,
    val promotionsUiStateManager: OfferRemoverContract,
) : ViewModel(), OfferTileCallback {

    /**
     * Properties initialise in order, so self is already set when errorHandler is built from it
     * below.
     */
    val self: PromotionViewModel = this

    val viewModel: PromotionViewModel = this

    /**
     * NONE means nothing has loaded yet; refresh sets it back to NONE before reloading.
     */
    val offerUrlState: MutableStateFlow<LaunchState> =
        MutableStateFlow(LaunchState.NONE)

    /**
     * Stays null until the first click or offer event; each later action overwrites it, and
     * assigning an equal value emits nothing new.
     */
    val navigationState: MutableStateFlow<LaunchAction?> = MutableStateFlow(null)
    val errorHandler = PromotionExceptionHandler(self)
    /**
     * Starts false, so the load started in init fetches no offers until the login flow reports
     * true.
     */
    val loggedInState = MutableStateFlow(false)

    init {
        initialiseList()

        // If the login flow first emits false, nothing changes and no second load runs; if it
        // emits true, the list loads again with offers.
        viewModelScope.launch {
            // Each emission that differs from loggedInState reloads the list; loggedInState is
            // updated before initialiseList() is called, so that reload reads the new login
            // value.
            loggedInUseCase().collect {
                val changed = it != loggedInState.value
                loggedInState.value = it
                if (changed) {
                    initialiseList()
                }
            }
        }
    }

    // Offers are only loaded for a logged-in user; promotions are loaded afterwards.
    fun initialiseList() {
        viewModelScope.launch(errorHandler) {
            val offersResult =
                if (loggedInState.value)
                    getOffersUseCase.getOffers()
                else
                    OffersEntityList()

            // The promotions fetch starts only after offers return; it is launched on
            // viewModelScope, not as a child of the outer coroutine, under the same handler.
            viewModelScope.launch(errorHandler) {
                val promotionResult = getPromotionUseCase.getPromotion()

                // Example: a logged-out user gets LaunchMain with the fetched promotions and an
                // empty OffersEntityList.
                offerUrlState.value = LaunchState.LaunchMain(
                    dataPromo = promotionResult,
                    dataOffer = offersResult
                )
            }
        }
    }

    /** The context the view model's loads run in: the error handler. */
    val launchContext: CoroutineContext get() = errorHandler

    /**
     * Loads the promotions and shows them with the given offers, as initialiseList does once the
     * offers are known; the error handler calls it with an empty list when the offers failed.
     */
    fun initialisePromotions(offersResult: OffersEntityList) {
        viewModelScope.launch(launchContext) {
            val promotionResult = getPromotionUseCase.getPromotion()

            offerUrlState.value = LaunchState.LaunchMain(
                dataPromo = promotionResult,
                dataOffer = offersResult
            )
        }
    }

    /**
     * The balance fetch runs alongside the reload and is launched without errorHandler.
     */
    fun refresh() {
        offerUrlState.value = LaunchState.NONE
        initialiseList()

        viewModelScope.launch {
            casinoSharedSdk.sessionApi.fetchBalance()
        }
    }

    override fun onPromotionClick(promotion: PromotionEntity?) {
        // A null promotion or title gives an empty name in the analytics event.
        val promotionName: String = promotion?.title.orEmpty()
        val castPromotionName: CasinoFireBaseEventProperty.Name =
            CasinoFireBaseEventProperty.Name.RawValue(promotionName)
        val event = CasinoEventDetails(
            category = CasinoFireBaseEventProperty.Category.APP_PROMOTIONS,
            action = CasinoFireBaseEventProperty.Action.CLICK,
            label = CasinoFireBaseEventProperty.Label.PROMOTION,
            name = castPromotionName,
        )

        casinoTrackerHandlerProvider.trackEvent(CasinoFireBaseEventProperty.EventName.CLICK_PROMOTION, event)

        // A null promotion or url gives LaunchPromotion with an empty string.
        navigationState.value =
            LaunchAction.LaunchPromotion(if (promotion?.url != null) promotion?.url ?: "" else "")
    }

    override fun onOfferEvent(message: OfferEventMessage) {
        // Only SHOW_EXTERNAL_CONTENT changes state; URL, CLOSE_EXTERNAL_CONTENT, SHOW_MORE_INFO
        // and SHOW_DEPOSIT only log, and any other event is ignored.
        when (message.event) {
            OfferEvent.URL -> {
                Logger.forest.debugMessage("WE GOT YOUR EVENT: ${message.payload?.url}")
            }

            OfferEvent.SHOW_EXTERNAL_CONTENT -> {
                val url = message.payload?.url ?: ""
                // Example: a url containing "/reward/" opens a reward, while "/offers/7" or a
                // missing url (which becomes "") opens an offer.
                if (url.contains("/reward/")) {
                    navigationState.value = LaunchAction.LaunchReward(rewardUrl = url)
                } else {
                    navigationState.value = LaunchAction.LaunchOffer(offerUrl = url)
                }
            }

            OfferEvent.CLOSE_EXTERNAL_CONTENT -> {
                Logger.forest.debugMessage("WE GOT YOUR EVENT: ${message.payload?.url}")
            }

            OfferEvent.SHOW_MORE_INFO -> {
                Logger.forest.debugMessage("WE GOT YOUR EVENT: ${message.payload?.url}")
            }

            OfferEvent.SHOW_DEPOSIT -> {
                Logger.forest.debugMessage("WE GOT YOUR EVENT: ${message.payload?.url}")
            }

            else -> {}
        }
    }

    override fun onOfferUrl(offerUrl: String) {
        // with() brings removeOffer, an extension from promotionsUiStateManager, into scope so it
        // can act on offerUrlState.
        with(promotionsUiStateManager) { offerUrlState.removeOffer(offerUrl) }
    }
}
