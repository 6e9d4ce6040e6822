package com.velnedex.ballybet.casino.game.presentation.viewmodel

import app.fentenex.ReminderAction
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bridge2.GameEventBridge
import app.compliance.GameSessionUseCase
import app.ingame.InGameEvent
import app.lobby.dfg.GameListSupplier
import app.resources.util.RegexGroupExtractor
import app.sdk3.InGameBarStateProvider
import app.sdk3.LastPlayedGameRepository
import com.velnedex.ballybet.casino.contracts.dalnorio.CasinoGameEventStatus
import com.velnedex.ballybet.casino.game.domain.provider.DalnoRioDismissedStateProvider
import com.velnedex.ballybet.casino.game.domain.provider.GameUrlType
import com.velnedex.ballybet.casino.game.domain.usecase.ObserveGameEventStatusUseCase
import com.velnedex.ballybet.casino.game.presentation.events.model.GameEvent
import gameanalytics.GameAnalytics
import gameevents.GameEventParser
import gameevents.payload.GameEventPayload
import gameinfo.GameDetailsProvider
import gameinfo.GameInfoProvider
import gameinfo.GameRulesProvider
import gamemappers.GameConfigMapper
import gamemappers.GameErrorMapper
import gamemappers.GameEventMapper
import gamemappers.GameNavigationMapper
import gamemappers.GameUrlBuilder
import gametimer.GameTimerProvider
import gameusecases.GameBalanceUseCase
import gameusecases.GameExitUseCase
import gameusecases.GameFavouritesUseCase
import gameusecases.GameLaunchUseCase
import gameusecases.GameRealityCheckUseCase
import gameusecases.GameStateUseCase
import ingame.SessionData
import inputs.ViewModelInputs
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger
import outputs.GameEffect
import outputs.GameUiState
import outputs.ViewModelOutputs
import xmppactions.GameActions

/**
 * The game screen: launches a game from its name, holds the in-game bar and the event still to
 * be handed to the game page, and turns the bar's clicks and the page's events into navigation.
 */
class GameViewModel(
    private val gameSessionUseCase: GameSessionUseCase,
    private val gameStateUseCase: GameStateUseCase,
    private val gameLaunchUseCase: GameLaunchUseCase,
    private val gameFavouritesUseCase: GameFavouritesUseCase,
    private val gameConfigMapper: GameConfigMapper,
    private val gameRealityCheckUseCase: GameRealityCheckUseCase,
    private val inGameBarStateProvider: InGameBarStateProvider,
    private val gameExitUseCase: GameExitUseCase,
    private val lastPlayedGameRepository: LastPlayedGameRepository,
    private val regexGroupExtractor: RegexGroupExtractor,
    private val observeGameEventStatusUseCase: ObserveGameEventStatusUseCase,
    private val gameListSupplier: GameListSupplier,
    private val gameActions: GameActions,
    private val gameDetailsProvider: GameDetailsProvider,
    private val gameRulesProvider: GameRulesProvider,
    private val dismissedStateProvider: DalnoRioDismissedStateProvider,
    private val gameUrlBuilder: GameUrlBuilder,
    private val gameAnalytics: GameAnalytics,
    private val gameEventMapper: GameEventMapper,
    private val gameInfoProvider: GameInfoProvider,
    private val gameNavigationMapper: GameNavigationMapper,
    private val gameBalanceUseCase: GameBalanceUseCase,
    private val gameErrorMapper: GameErrorMapper,
    private val gameTimerProvider: GameTimerProvider,
) : ViewModel(), ViewModelInputs, ViewModelOutputs {

    private val _uiState = MutableStateFlow<GameUiState>(GameUiState.Loading)
    val uiState: StateFlow<GameUiState> = _uiState

    private val _effects = MutableSharedFlow<GameEffect>()
    val effects: SharedFlow<GameEffect> = _effects

    private val operatorBarState = MutableStateFlow<SessionData?>(null)

    private val bridge = GameEventBridge(gameEventMapper, GameEventParser())

    private var gameName = ""
    private var gameHistoryOpen = false

    init {
        // The page posts from a web view thread; its events are handled on the view model's scope.
        bridge.setMessageHandler { payload -> viewModelScope.launch { onGameEvent(payload) } }
        viewModelScope.launch {
            gameBalanceUseCase.observeBalance().collect { operatorBarState.value = it }
        }
        viewModelScope.launch {
            // Play resumes once the player has dismissed the session reminder.
            dismissedStateProvider.dismissedStateFlow.collect { state ->
                if (state is ReminderAction.ContinuePlaying) postEvent(InGameEvent.ResumeEvent)
            }
        }
    }

    /**
     * Resolves the game's URL and shows the game, kept as the last played game; a game without a
     * URL shows the launch error.
     */
    fun launchGame(gameName: String, isDemo: Boolean, orientation: Int) {
        this.gameName = gameName
        viewModelScope.launch {
            val gameUrl = gameUrlBuilder.resolveUrl(gameName, if (isDemo) GameUrlType.DEMO else GameUrlType.PLAY)
            val url = if (isDemo) gameUrl.demoUrl else gameUrl.realUrl
            if (url.isEmpty()) {
                _uiState.value = GameUiState.Error(gameErrorMapper.launchError(gameName))
                return@launch
            }
            _uiState.value = GameUiState.Main(
                orientation = orientation,
                inGameBarState = inGameBarStateProvider.getClient(),
                webViewData = gameConfigMapper.toWebViewData(url),
                event = InGameEvent.NoneEvent,
            )
            gameAnalytics.trackGameLaunched(gameName, isDemo)
            // Kept for the lobby's last played game bar.
            lastPlayedGameRepository.saveLastPlayedGame(gameDetailsProvider.lastPlayedGame(gameName, isDemo))
            observeGameEventStatusUseCase.updateEventStatus(CasinoGameEventStatus.StartSession)
        }
    }

    /** The device was turned; the bar is laid out for the new orientation. */
    fun onOrientationChanged(orientation: Int) {
        updateMain { it.copy(orientation = orientation) }
    }

    /** The screen went to the background: the game is paused until it comes back. */
    fun onPause() = postEvent(InGameEvent.PauseEvent)

    fun onResume() = postEvent(InGameEvent.ResumeEvent)

    /** Loads the game's URL again. */
    fun reload() = postEvent(InGameEvent.ReloadEvent)

    override fun onCommunityClicked(enabled: Boolean) {
        // The community lives in the game page; a disabled community button does nothing.
        if (enabled) postEvent(InGameEvent.OpenCommunityEvent)
    }

    override fun onComplianceClicked() = emitEffect(GameEffect.OpenCompliance)

    override fun onGameHistoryClicked() {
        // The same button opens and closes the game's history.
        gameHistoryOpen = !gameHistoryOpen
        postEvent(if (gameHistoryOpen) InGameEvent.OpenGameHistoryEvent else InGameEvent.CloseGameHistoryEvent)
    }

    override fun onGameNavClicked() = emitEffect(GameEffect.OpenGameNav)

    override fun onHomeClicked() {
        viewModelScope.launch {
            gameExitUseCase.exitGame(gameName)
            observeGameEventStatusUseCase.updateEventStatus(CasinoGameEventStatus.NotBusy)
            _effects.emit(GameEffect.Home)
        }
    }

    /**
     * The web view has taken the current event: it is consumed, so a later update does not send it
     * again.
     */
    override fun onWebViewUpdated() {
        updateMain { if (it.event == InGameEvent.NoneEvent) it else it.copy(event = InGameEvent.NoneEvent) }
    }

    override fun onEventPosted() {
        Logger.debug("WRAPPER_EVENTS event posted to the game page")
    }

    override fun isLandscapeMode(): Boolean = gameStateUseCase.isLandscapeMode()

    override fun isFullScreen(): Boolean = gameStateUseCase.isFullScreen()

    override fun operatorBar(): StateFlow<SessionData?> = operatorBarState

    override fun jsBridge(): GameEventBridge = bridge

    private suspend fun onGameEvent(payload: GameEventPayload) {
        when {
            // The page asks for the daily free games list: the answer goes back to the page.
            payload is GameEventPayload.ListPayload -> postEvent(gameListSupplier.invoke())
            payload.event == GameEvent.UNKNOWN || payload.event == null -> Unit
            else -> gameNavigationMapper.map(payload)?.let { _effects.emit(it) }
        }
    }

    private fun postEvent(event: InGameEvent) {
        updateMain { it.copy(event = event) }
    }

    private fun updateMain(change: (GameUiState.Main) -> GameUiState.Main) {
        _uiState.update { state -> if (state is GameUiState.Main) change(state) else state }
    }

    private fun emitEffect(effect: GameEffect) {
        viewModelScope.launch { _effects.emit(effect) }
    }

    override fun onCleared() {
        bridge.dispose()
        super.onCleared()
    }
}
