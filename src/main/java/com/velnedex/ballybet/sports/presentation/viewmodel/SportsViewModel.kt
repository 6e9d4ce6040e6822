package com.velnedex.ballybet.sports.presentation.viewmodel

import app.routing2.RouteMatcher
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import bd.WebViewClientBus
import logging.Logger
import cd.MessageBus
import com.velnedex.ballybet.sports_contract.navigation.model.SportsTabType
import app.sports.SportsTab
import app.sports.WebViewState
import fc.MfeActionHandler
import gd.SportsNavigationApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import Oc.ObserveLoggedInStatusUseCase

class SportsViewModel constructor(
    private val sportsNavigationConnector: SportsNavigationApi,
    private val sportsMessageBus: MessageBus,
    private val mfeActionHandler: MfeActionHandler,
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
                    sportsNavigationConnector.selectTab(tab.toTabType())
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
                sportsNavigationConnector.selectTab(SportsTabType.NONE)
            }
        }
    }

    override fun onCleared() {
        Logger.debug("SPORTS DEBUG lifecycle - onCleared")
        // Releases the navigation action handler when the view model is cleared.
        sportsNavigationConnector.releaseNavigationActionHandler()
    }

    /**
     * Reads the current login value once. The state built from it does not update on its own.
     */
    private fun isLoggedIn() = observeLoggedInStatusUseCase.value.value
}
