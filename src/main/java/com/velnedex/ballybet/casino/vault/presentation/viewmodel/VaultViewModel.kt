/*
 * Builds the vault screen's UI state from vaultSectionProvider and relays screen events. Creating
 * the view model starts four coroutines in viewModelScope, each using errorHandler: one maps every
 * emitted section into VaultUiState.Main, one requests an immediate refresh, one refreshes on each
 * login-state emission, and one runs observeDfgTimer. The UI reads state, which starts as Loading,
 * and gameClicks. onResume and onPause start and stop the daily countdown.
 */
package com.velnedex.ballybet.casino.vault.presentation.viewmodel

import callbacks.VaultCallbacks
import login.LoggedInUseCase
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bingo.BingoTimerAdapter
import app.data.model.GameEntity
import app.sdk.SdkServices
import app.ui.state.ScreenAction
import app.ui.state.VaultUiState
import com.velnedex.ballybet.casino.lobby.presentation.viewmodel.JackpotType
import com.velnedex.ballybet.casino.vault.domain.provider.VaultSectionProvider
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import vault.VaultSection
import jackpot.JackpotManager

class VaultViewModel(
    private val vaultSectionProvider: VaultSectionProvider,
    private val observeLoggedInUseCase: LoggedInUseCase,
    private val lobbyManager: BingoTimerAdapter,
    private val sharedSdk: SdkServices,
    private val jackpotManager: JackpotManager
) : ViewModel(), VaultCallbacks {

    /**
     * CoroutineExceptionHandler here is the companion Key, so this element fills the standard
     * exception-handler slot of each context it is added to.
     */
    private val errorHandler = ExceptionLogger(CoroutineExceptionHandler)
    val gameClicks = MutableSharedFlow<ScreenAction>()
    val state = MutableStateFlow<VaultUiState>(VaultUiState.Loading)

    // References to this view model held as properties.
    private val me = this
    private val selfRef = this

    init {
        viewModelScope.launch(errorHandler) {
            // isProgressiveDfgEnabled is read again for every emission, so a configuration change
            // shows on the next section update.
            vaultSectionProvider.sectionFlow.collect { vaultSectionEntity ->
                state.value = VaultUiState.Main(
                    VaultSection(
                        heroBanner = vaultSectionEntity.heroBanner,
                        dfgRewards = vaultSectionEntity.dfgRewards,
                        promotions = vaultSectionEntity.promotions,
                        offers = vaultSectionEntity.offers,
                        isAutoScrollFeatureEnabled = sharedSdk.configurationApi.isProgressiveDfgEnabled()
                    )
                )
            }
        }

        viewModelScope.launch(errorHandler) {
            vaultSectionProvider.updateSectionAndEmit()
        }

        viewModelScope.launch(errorHandler) {
            // collectLatest cancels a running refresh when a newer login value arrives, so only
            // the refresh for the latest value runs to completion.
            observeLoggedInUseCase().collectLatest {
                vaultSectionProvider.updateSectionAndEmit()
            }
        }

        viewModelScope.launch(errorHandler) {
            vaultSectionProvider.observeDfgTimer()
        }
    }

    override fun onResume() {
        // Paired with onPause, so the countdown runs only while the screen is resumed.
        lobbyManager.dfgTimer.startCountDownUntilEndOfDay()
    }

    override fun onPause() {
        lobbyManager.dfgTimer.stopCountDown()
    }

    override fun onHrefClick(href: String, index: Int, targetType: String?, closeCurrentModal: Boolean?) {
    }

    override fun onGameClick(game: GameEntity, position: Int) {
        viewModelScope.launch(errorHandler) {
            // With no replay or buffer, emit suspends until current collectors take the action,
            // and the action is dropped if nothing is collecting.
            gameClicks.emit(ScreenAction.ShowGameInfo(game.name ?: ""))
        }
    }

    override fun onJackpotClick(jackpotType: JackpotType, jackpotId: String) {
        jackpotManager.subscribe(jackpotType, jackpotId)
    }

    override fun onJackpotInfo(jackpotType: JackpotType, jackpotId: String) {
        jackpotManager.unsubscribe(jackpotType, jackpotId)
    }
}
