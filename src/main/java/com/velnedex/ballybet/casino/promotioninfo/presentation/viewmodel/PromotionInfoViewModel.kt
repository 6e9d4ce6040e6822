/*
 * Turns events from a promotion web page into screen state and one-off navigation actions.
 * loadPromotion collects session data, and each emission writes a fresh WebViewData with current
 * headers and the final promotion URL into state. onResultReceived maps each PromotionEvent to a
 * NavigationAction emitted on events. The exception is OPEN_PROMOTION, which rewrites state so the
 * same web view loads the new promotion. Events tied to a route take the first regex group of the
 * payload URL, using that route's configured path as the pattern.
 */
package com.velnedex.ballybet.casino.promotioninfo.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.velnedex.ballybet.casino.promotioninfo.presentation.events.model.PromotionEvent
import com.velnedex.ballybet.casino.shared.presentation.navigation.model.CasinoNavigationRoute
import app.results.PromotionContract
import app.sdk3.HeadersProvider
import logging.Logger
import promotion.events.PromotionEventMessage
import navigation.MainScreenAction
import navigation.NavigationAction
import navigation.WebViewData
import promotions.GetFinalPromotionUrlFromNameUseCase
import promotions.GetFinalPromotionUrlUseCase
import app.promo.data.ObserveSessionDataUseCase2 as ObserveSessionDataUseCase
import app.resources.util.RegexGroupExtractor

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Implements PromotionContract so the web client can route wrapper events here; screen state goes
 * out through state and one-off navigation through events.
 */
class PromotionInfoViewModel(
    private val headersProvider: HeadersProvider,
    private val regexUtil: RegexGroupExtractor,
    private val observeSessionDataUseCase : ObserveSessionDataUseCase,
    private val getFinalPromotionUrlUseCase: GetFinalPromotionUrlUseCase,
    private val getFinalPromotionUrlFromNameUseCase: GetFinalPromotionUrlFromNameUseCase
) : ViewModel(), PromotionContract {

    /**
     * The call is launched because emit on a MutableSharedFlow suspends. With no replay or buffer
     * configured, it waits for current subscribers, and an action emitted while nobody collects is
     * lost.
     */
    private fun emitEffect(effect: NavigationAction) {
        viewModelScope.launch { events.emit(effect) }
    }

    /**
     * The route's configured path is the pattern, and the first captured group from the payload
     * URL is returned. A missing path, config or URL becomes an empty string before the call.
     */
    private fun resolveRouteUrl(route: CasinoNavigationRoute, promoEventMessage: PromotionEventMessage) : String {
        val regex: Regex = Regex(route.routeConfig?.path ?: String())
        return regexUtil.extractFirstGroup(regex, promoEventMessage.payload?.url ?: String())
    }

    /**
     * Each call launches another collector in viewModelScope, and earlier collectors keep running.
     * Repeated calls therefore each overwrite state on every session emission.
     */
    fun loadPromotion(promotionUrl: String) {
        viewModelScope.launch { observeSessionData(promotionUrl) }
    }

    /**
     * This suspends for as long as the session flow stays open. The emitted value is ignored: each
     * emission only triggers a rebuild, so headers are re-read every time.
     */
    private suspend fun observeSessionData(url: String): Unit =
        observeSessionDataUseCase().collect {
            state.value = MainScreenAction.Main(
                data = WebViewData(
                    headers = headersProvider.invoke(),
                    url = getFinalPromotionUrlUseCase.invoke(url)
                )
            )
        }

    /**
     * This produces the same Close action as the CLOSE_EXTERNAL_CONTENT event.
     */
    override fun cancel() = emitEffect(effect = NavigationAction.Close)

    override fun onResultReceived(message: PromotionEventMessage) {
        // The whole message, payload included, is logged on every call.
        Logger.forest.debug("PROMOTION WRAPPER_EVENTS $message")
        // Events not listed here fall into the empty else branch and are ignored.
        when (message.event) {
            PromotionEvent.CLOSE_EXTERNAL_CONTENT -> emitEffect(effect = NavigationAction.Close)

            // The payload URL is forwarded unchanged, and a missing payload yields an empty URL.
            PromotionEvent.SHOW_EXTERNAL_CONTENT,
            PromotionEvent.URL -> emitEffect(effect = NavigationAction.NavigateToUrl(url = message.payload?.url ?: String()))
            PromotionEvent.SHOW_MORE_INFO -> {
                // The first regex group of the GAME_INFO route path becomes the game name, not a
                // full URL.
                val url = resolveRouteUrl(CasinoNavigationRoute.GAME_INFO, message)
                emitEffect(effect = NavigationAction.ShowGameInfo(gameName = url))
            }

            PromotionEvent.LAUNCH_GAME -> {
                val url = resolveRouteUrl(CasinoNavigationRoute.GAME_PLAY_UNICORN, message)
                emitEffect(effect = NavigationAction.LaunchGame(gameName = url))
            }

            PromotionEvent.OPEN_CATEGORY -> {
                val url = resolveRouteUrl(CasinoNavigationRoute.CATEGORY, message)
                emitEffect(effect = NavigationAction.NavigateToCategory(categoryName = url))
            }

            // PROMOTIONS is picked only when the URL contains "promotions", the lowercased enum
            // name. For example, ".../promotions/x" goes native, while ".../promotion/x" or a null
            // URL goes to PROMOTION_UNICORN.
            PromotionEvent.OPEN_PROMOTION -> {
                //open native or unicorn promotion- check url for promotion or promotions
                val route = message.payload?.url.takeIf { it?.contains(
                    other = CasinoNavigationRoute.PROMOTIONS.name.lowercase()
                ) == true }?.let { CasinoNavigationRoute.PROMOTIONS } ?: CasinoNavigationRoute.PROMOTION_UNICORN
                val routeUrl = resolveRouteUrl(route, message)
                // The extracted name is built into a URL, then passed through the same final-URL
                // step that loadPromotion uses.
                val promotionUrl = getFinalPromotionUrlFromNameUseCase.buildUrl(routeUrl)
                // The previous state is discarded, and the page reloads in place rather than
                // navigating away.
                state.update {
                    MainScreenAction.Main(
                        data = WebViewData(
                            headers = headersProvider.invoke(),
                            url = getFinalPromotionUrlUseCase.invoke(promotionUrl)
                        )
                    )
                }
            }

            PromotionEvent.LOGIN -> {
                emitEffect(NavigationAction.Refresh)
            }

            PromotionEvent.SHOW_DEPOSIT -> emitEffect(effect = NavigationAction.Home) //show deposit
            PromotionEvent.NAVIGATE_HOME -> emitEffect(effect = NavigationAction.Back)
            // NavigateSports receives the full payload URL, or an empty string when the payload is
            // absent.
            PromotionEvent.NAVIGATE_SPORTS ->  emitEffect(effect = NavigationAction.NavigateSports(message.payload?.url ?: String()))

            else -> {

            }
        }
    }

    //Input functions end
    //Output functions start
    val state = MutableStateFlow<MainScreenAction>(value = MainScreenAction.Dismiss)
    /**
     * Unlike state, this keeps nothing for late subscribers, so the screen must already be
     * collecting when an action is emitted.
     */
    val events = MutableSharedFlow<NavigationAction>()

    val self = this
    val selfAlias = this
    // Output Functions end
}
