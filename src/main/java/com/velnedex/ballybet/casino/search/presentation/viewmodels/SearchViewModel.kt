/*
 * Drives a casino game search screen. Typed text goes from updateSearchQuery into searchQueryFlow,
 * and one collector passes each new distinct query to searchGames. searchGames saves the query in
 * the SavedStateHandle, fetches matching games, drops excluded names and hands the rest to
 * gameListManager, whose update flow is exposed as gameList. A change in login state replays the
 * saved query. The other UI callbacks send analytics events, set navigationEvent or forward
 * jackpot subscriptions.
 */
package com.velnedex.ballybet.casino.search.presentation.viewmodels

import actions.SearchActions
import app.currency.model.CasinoEventDetails
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velnedex.ballybet.casino.contracts.model.CasinoFireBaseEventProperty
import com.velnedex.ballybet.casino.lobby.presentation.viewmodel.JackpotType
import com.velnedex.ballybet.casino.search.domain.searchHandler.GameListManager
import config.CasinoConfigApi
import jackpot.JackpotManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import login.LoggedInUseCase
import casino.promo.PromoEligibility
import com.velnedex.ballybet.casino.search.domain.usecase.SearchGamesUseCase
import app.navigation2.NavigationEvent
import app.navigation2.SearchViewState
import app.casino.analytics.CasinoTrackerHandlerProvider

class SearchViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val searchGamesUseCase: SearchGamesUseCase,
    private val loggedInUseCase: LoggedInUseCase,
    private val casinoTrackerHandlerProvider: CasinoTrackerHandlerProvider,
    private val gameListManager: GameListManager,
    val jackpotManager: JackpotManager,
    private val marketingSuppressionManager: PromoEligibility,
    casinoConfigurationAPI: CasinoConfigApi
) : ViewModel(), SearchActions {
    /**
     * Both aliases point at this instance and are used only to reach viewModelScope.
     */
    private val self = this
    private val owner = this

    // |-------------------------------------------------|
    // |Search State
    // |-------------------------------------------------|

    private val _searchViewState: MutableStateFlow<SearchViewState> =
        MutableStateFlow(SearchViewState(appName = casinoConfigurationAPI.appConfigurationName(), searchLoggedState = false))
    /**
     * searchLoggedState starts false, so a first login emission of true already counts as a change
     * and replays any saved query.
     */
    val searchViewState: StateFlow<SearchViewState>
        get() = _searchViewState

    // |-------------------------------------------------|
    // |Data
    // |-------------------------------------------------|

    val gameList = gameListManager.updateEventsFlow.stateIn(
        scope = self.viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = emptyList()
    )

    // |-------------------------------------------------|
    // |Login state monitor
    // |-------------------------------------------------|

    val loggedInStatus: StateFlow<Boolean> = MutableStateFlow(false)

    // |-------------------------------------------------|
    // |Navigation
    // |-------------------------------------------------|

    val navigationEvent = MutableStateFlow<NavigationEvent?>(null)

    // |-------------------------------------------------|
    // |Search
    // |-------------------------------------------------|

    val excludedGameNames = ArrayList<String>()

    /** The screen shows a close button (opened over a game, it closes back to the game). */
    val showCloseButton = MutableStateFlow(false)
    /**
     * No replay or buffer is configured, so each emit waits until the collector started in init
     * takes the query.
     */
    private val searchQueryFlow = MutableSharedFlow<String>()

    // |-------------------------------------------------|
    // |Init Block
    // |-------------------------------------------------|

    init {
        // Listen for login status change
        self.viewModelScope.launch {
            // The emitted Boolean is compared with, then stored as, searchLoggedState. For
            // example, stored false and emitted true re-runs the saved query and then stores true,
            // while a second true does nothing.
            loggedInUseCase.invoke()
                .collect { hasLoginStatusChanged ->
                    // When the login status differs from the stored one, run the saved query again
                    if (hasLoginStatusChanged != _searchViewState.value.searchLoggedState) {
                        // Null means no query has been saved yet, so nothing is replayed.
                        savedStateHandle.get<String>(Input.FormQuery)?.let {
                            searchGames(it)
                        }
                    }

                    // The update runs only after the replayed search returns, so the comparison
                    // above always uses the previous state.
                    _searchViewState.update {
                        it.copy(searchLoggedState = hasLoginStatusChanged)
                    }
                }
        }
        self.viewModelScope.launch {
            // collectLatest cancels the pending delay when a new value arrives, so only a value
            // left unchanged for 2 seconds is tracked. If "ab" is followed by "abc" 500 ms later,
            // only "abc" is sent.
            searchGamesUseCase.searchFlow.collectLatest {
                delay(2000L)

                ( casinoTrackerHandlerProvider
                  .trackEvent(
                    CasinoFireBaseEventProperty.EventName.VIEW_NO_RESULTS_SHOWN,
                    CasinoEventDetails(
                      CasinoFireBaseEventProperty.Category.APP_SEARCH,
                      CasinoFireBaseEventProperty.Action.VIEW,
                      CasinoFireBaseEventProperty.Label.NO_RESULTS_SHOWN,
                      CasinoFireBaseEventProperty.Name.RawValue(it)
                    )
                  )
                )
            }
        }
        owner.viewModelScope.launch {
            // This runs in its own coroutine because the collectors above never complete, so code
            // placed after them would never run.
            gameListManager.flush()
        }
        // collectLatest cancels a searchGames call that is still running, at its next suspension
        // point, once a newer distinct query arrives.
        owner.viewModelScope.launch {
            // distinctUntilChanged drops a query equal to the previous one; a replay after a login
            // change searches directly and does not pass through this flow.
            searchQueryFlow.distinctUntilChanged().collectLatest { query ->
                searchGames(query)
            }
        }
    }

    private suspend fun searchGames(query: String) {
        // The query is saved before the empty check, so an empty query still replaces the stored
        // one. A later login change then replays "" and fetches nothing.
        savedStateHandle[Input.FormQuery] = query
        // An empty query adds nothing, so gameList keeps its previous items. Names are matched
        // exactly against excludedGameNames before the remaining games are copied into a new
        // ArrayList.
        if(query.isNotEmpty()) {
            (searchGamesUseCase.searchGames(query)
                .filter { it.name !in excludedGameNames })
                .let { games -> gameListManager.addItems(ArrayList(games)) }
        }
    }

    // |-------------------------------------------------|
    // |Analytics
    // |-------------------------------------------------|

    override fun onGameClick(gameName: String) {
        (casinoTrackerHandlerProvider.trackEvent(
                CasinoFireBaseEventProperty.EventName.CLICK_SEARCH_RESULTS,
                CasinoEventDetails(
                    CasinoFireBaseEventProperty.Category.APP_SEARCH,
                    CasinoFireBaseEventProperty.Action.CLICK,
                    CasinoFireBaseEventProperty.Label.SEARCH_RESULTS,
                    CasinoFireBaseEventProperty.Name.RawValue(gameName)
                )
            ))
    }

    // |-------------------------------------------------|
    // |Events
    // |-------------------------------------------------|

    override fun updateSearchQuery(query: String) {
        // emit suspends and this callback does not, so the emit runs in a launched coroutine.
        viewModelScope.launch {
            searchQueryFlow.emit(query)
        }
    }

    override fun onScrollSearchResults() {
        // Scroll events carry no name detail, so null is passed.
        casinoTrackerHandlerProvider.trackEvent(
            CasinoFireBaseEventProperty.EventName.SCROLL_SEARCH_RESULTS,
            CasinoEventDetails(
                CasinoFireBaseEventProperty.Category.APP_SEARCH,
                CasinoFireBaseEventProperty.Action.SCROLL,
                CasinoFireBaseEventProperty.Label.SEARCH_RESULTS,
                null
            )
        )
    }

    override fun onNavigateUp() {
        // navigationEvent is a StateFlow, so setting a value equal to the current one emits
        // nothing. A second NavigateUp in a row is not seen by collectors.
        navigationEvent.value = NavigationEvent.NavigateUp
    }

    override fun onJackpotClick(jackpotType: JackpotType, jackpotId: String) {
        // Subscription is keyed by both the jackpot type and the id. onJackpotClose releases it
        // with the same pair.
        jackpotManager.subscribe(jackpotType, jackpotId)
    }

    override fun onJackpotClose(jackpotType: JackpotType, jackpotId: String) {
        jackpotManager.unsubscribe(jackpotType, jackpotId)
    }

    override fun onSearchBarClick() {
        // As with scrolling, a search bar click carries no name detail.
        casinoTrackerHandlerProvider.trackEvent(
            CasinoFireBaseEventProperty.EventName.CLICK_SEARCH_RESULTS_BAR,
            CasinoEventDetails(
                CasinoFireBaseEventProperty.Category.APP_SEARCH,
                CasinoFireBaseEventProperty.Action.CLICK,
                CasinoFireBaseEventProperty.Label.SEARCH_RESULTS_BAR,
                null
            )
        )
    }

    override fun onNavigateBack() {
        navigationEvent.value = NavigationEvent.NavigateBack
    }

    override fun onCasinoClick(casinoId: String) {
        viewModelScope.launch {
            // A true result from isPromoEligible leads to NavigateHome, and false leads to
            // NavigateToGameInfo for the same casinoId.
            val marketingSuppressed = marketingSuppressionManager.isPromoEligible(casinoId)
            navigationEvent.value = when {
                marketingSuppressed -> NavigationEvent.NavigateHome
                else -> NavigationEvent.NavigateToGameInfo(casinoId)
            }
        }
    }
}

object Input {
    /**
     * searchGames writes the last query under this key, and the login collector reads it back, so
     * the query survives in the SavedStateHandle.
     */
    const val FormQuery = "form+query"
}
