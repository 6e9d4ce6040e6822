package com.velnedex.ballybet.sports.presentation.viewmodel

import app.routing2.RouteMatcher
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import webclient.WebViewClientBus
import logging.Logger
import messaging.MessageBus
import com.velnedex.ballybet.sports_contract.navigation.model.SportsTabType
import app.sports.SportsTab
import app.sports.WebViewState
import mfe.MfeRouter
import sportsnavigation.SportsNavigationApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import login.ObserveLoggedInStatusUseCase

class SportsViewModel constructor(
    private val sportsNavigationConnector: SportsNavigationApi,
    private val sportsMessageBus: MessageBus,
    private val mfeActionHandler: MfeRouter,
    private val deepLinkHelper: RouteMatcher,
    private val observeLoggedInStatusUseCase: ObserveLoggedInStatusUseCase,
    webViewClientBus: WebViewClientBus
) : ViewModel() {

    private var lastPath: String? = null
    val viewModel = this
    val uiState = MutableStateFlow<WebViewState>(WebViewState.Loading)

    /**
     * Eager sharing starts collecting as soon as the view model is built. Readers see false until
     * the bus emits.
     */
    val webViewClientStatus = webViewClientBus.status.asSharedFlow().stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = false
    )


    init {
        // Each observer runs in its own coroutine so that a suspending collector cannot block the
        // ones after it.
        viewModelScope.launch { initaliseWebViewClient() }
        viewModelScope.launch { observeNavigation() }
        viewModelScope.launch { observeWrapperActions() }
        viewModelScope.launch { observeDeepLinks() }
        viewModelScope.launch { executeDeepLinksBufferOnInit() }
        viewModelScope.launch { observeLoggedInState() }
    }

    companion object {
        /**
         * Loads the given path in the web view.
         */
        fun navigateToPath(viewModel: SportsViewModel, path: String) {
            with(viewModel) {
                deepLinkHelper.findByPath(path)?.let { tab ->
                    uiState.update {
                        WebViewState.Main(
                            tab,
                            null,
                            isLoggedIn()
                        )
                    }
                    sportsNavigationConnector.highlightTab(tab.tabType)
                    // Returning here skips the general-page fallback below, so a matched path
                    // selects exactly one tab.
                    return
                }

                // No known tab for this path: show the part after "sports" as a general page
                with(uiState) {
                    update {
                        WebViewState.Main(
                            SportsTab.General(
                                "/" + Regex("sports(.*)$").find(path)?.groups?.get(1)?.value
                            ),
                            null,
                            isLoggedIn()
                        )
                    }
                }
                // NONE clears the tab selection, because a general page matches no tab.
                sportsNavigationConnector.highlightTab(SportsTabType.NONE)
            }
        }
    }

    override fun onCleared() {
        Logger.debug("SPORTS DEBUG lifecycle - onCleared")
        // Releases the navigation action handler when the view model is cleared.
        sportsNavigationConnector.reset()
    }

    /**
     * The sports site opens on its start page until a tab or a link is asked for.
     */
    private fun initaliseWebViewClient() {
        uiState.value = WebViewState.Main(SportsTab.Startup, null, isLoggedIn())
    }

    /**
     * A section picked on the bottom bar (a reset selection whose section is not the highlighted
     * tab) opens that section's tab.
     */
    private suspend fun observeNavigation() {
        sportsNavigationConnector.stateFlow.collect { state ->
            if (state.isReset && state.sectionSelected != state.tabSelected) {
                listOf(SportsTab.Main, SportsTab.Live, SportsTab.Explore, SportsTab.Bets)
                    .firstOrNull { it.tabType == state.sectionSelected }
                    ?.let { navigateToPath(this, it.path) }
            }
        }
    }

    /**
     * The actions the sports site posts go to the bus or handler of their kind.
     */
    private suspend fun observeWrapperActions() {
        sportsMessageBus.actions.collect { action ->
            mfeActionHandler.dispatch(action) { Logger.debug("SPORTS payload action ${it}") }
        }
    }

    /**
     * A link is opened once the web view client is ready; until then the last one waits.
     */
    private suspend fun observeDeepLinks() {
        sportsNavigationConnector.getEvents().collect { path ->
            if (webViewClientStatus.value) navigateToPath(this, path) else lastPath = path
        }
    }

    /**
     * Opens the link that came before the web view client was ready, once it is.
     */
    private suspend fun executeDeepLinksBufferOnInit() {
        webViewClientStatus.first { it }
        lastPath?.let { path ->
            lastPath = null
            navigateToPath(this, path)
        }
    }

    /**
     * The shown page follows the member's login state.
     */
    private suspend fun observeLoggedInState() {
        observeLoggedInStatusUseCase.value.collect { loggedIn ->
            uiState.update { state -> if (state is WebViewState.Main) state.copy(isLoggedIn = loggedIn) else state }
        }
    }

    /**
     * Reads the current login value once. The state built from it does not update on its own.
     */
    private fun isLoggedIn() = observeLoggedInStatusUseCase.value.value
}
