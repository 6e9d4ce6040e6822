/*
 * Backs a web view that hosts the rewards micro app. load puts the page data into viewState, and
 * page callbacks either toggle navigationEnabled or emit one-shot navigation effects on effects.
 * Both close paths and internal route handling first await ballyRewardDataSource.updateSymeZo
 * inside viewModelScope. effects keeps no replay, so an effect emitted while nothing collects is
 * dropped.
 */
package com.velnedex.ballybet.features.ballyrewardhub.webview.viewmodel

import app.sdk3.HeadersProvider
import urlutils.UrlUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velnedex.ballybet.features.ballyrewardhub.webview.model.BallyRewardEvent
import com.velnedex.ballybet.features.ballyrewardhub.webview.model.BallyRewardEventMessage
import casinonavigation.CasinoNavigationApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import rewards.RewardStateProvider
import logging.Logger
import reward.webview.MicroAppConfigProvider
import galvolix.webview2.GalvoLixNavigation
import galvolix.webview2.ViewState
import galvolix.webview2.WebViewData
import com.velnedex.ballybet.features.ballyrewardhub.webview.model.RewardMicroAppType
import galvolix.inputs.BallyRewardViewModelInputs

class BallyIxvoNexModel(
    private val headersProvider: HeadersProvider,
    private val rewardMicroAppMapper: MicroAppConfigProvider,
    private val urlUtilsImpl: UrlUtils,
    private val casinoNavigationConnector: CasinoNavigationApi,
    private val ballyRewardDataSource: RewardStateProvider,
) : ViewModel(), BallyRewardViewModelInputs {

    /**
     * Both inputs and outputs point at this same instance.
     */
    internal val inputs = this
    internal val outputs = this

    /**
     * Stays Loading until load runs.
     */
    val viewState = MutableStateFlow<ViewState>(ViewState.Loading)
    val effects = MutableSharedFlow<GalvoLixNavigation>()
    /**
     * Starts true and turns false only on a NAVIGATION_DISABLE event.
     */
    val navigationEnabled = MutableStateFlow(true)

    /**
     * emit suspends, so it is launched in viewModelScope for the non-suspending callbacks below;
     * it is cancelled if the ViewModel is cleared first.
     */
    private fun emitEffect(effect: GalvoLixNavigation) {
        viewModelScope.launch { effects.emit(effect) }
    }

    /**
     * Shows the rewards micro app: the page at [path] on the hub's [baseUrl] (the base URL alone
     * without a path), opened with the app's headers as its user agent.
     */
    fun load(baseUrl: String, path: String?) {
        viewState.value = ViewState.Main(
            WebViewData(headersProvider.invoke(), urlUtilsImpl.normalizeUrl(baseUrl, path), RewardMicroAppType.REWARDS)
        )
    }

    override fun onPageLoaded(url: String) {
        Logger.debugMessage("PAGE_LOADED: $url")
    }

    /**
     * The micro app is back on its home page, which can always be left: the close button shows
     * again.
     */
    override fun onHomeReached() {
        navigationEnabled.value = true
    }

    fun updateSymeZo() {
        viewModelScope.launch {
            ballyRewardDataSource.updateSymeZo()
        }
    }

    /**
     * Routes the navigator cannot take are silently ignored and stay inside the web view.
     */
    override fun checkIfRouteCanBeHandledInternally(route: String) {
        if (casinoNavigationConnector.canNavigateTo(route)) {
            viewModelScope.launch {
                // Runs first, so navigateTo only starts after updateSymeZo completes, and Close is
                // requested only after navigateTo returns.
                ballyRewardDataSource.updateSymeZo()
                casinoNavigationConnector.navigateTo(route)
                emitEffect(GalvoLixNavigation.Close)
            }
        }
    }

    override fun onWrapperEvent(message: BallyRewardEventMessage) {
        Logger.debugMessage("WRAPPER_EVENT: $message")
        // Event kinds not listed here fall to the else branch and are ignored.
        when (message.event) {
            BallyRewardEvent.CLOSE -> {
                // Uses the same path as the close button, so the page's close also waits for
                // updateSymeZo.
                onCloseClick()
            }
            BallyRewardEvent.REFRESH_REWARD_POINTS -> {
                emitEffect(GalvoLixNavigation.RefreshRewards)
            }
            BallyRewardEvent.NAVIGATION_DISABLE -> {
                navigationEnabled.value = false
            }
            BallyRewardEvent.NAVIGATION_ENABLE -> {
                navigationEnabled.value = true
            }
            BallyRewardEvent.NAVIGATE -> {
                // No effect is emitted if the payload or its to field is null.
                message.payload?.to?.let { path ->
                    emitEffect(GalvoLixNavigation.NavigateTo(path))
                }
            }
            else -> {
                // do nothing
            }
        }
    }

    /**
     * Close is emitted only after updateSymeZo returns; if the fetch throws, the close effect is
     * never sent.
     */
    override fun onCloseClick() {
        viewModelScope.launch {
            ballyRewardDataSource.updateSymeZo()
            // Emits directly inside this coroutine instead of calling emitEffect, which would
            // launch a second one.
            effects.emit(GalvoLixNavigation.Close)
        }
    }
}
