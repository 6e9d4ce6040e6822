/*
 * Loads one casino game's details by name and publishes them as screen state, while one-off
 * actions such as launching, dismissing, toasts and status bar colour go out separately through a
 * shared flow. init must run first: it fetches the game and, only when its url is non-empty, moves
 * state from Idle to Main with a chosen opening tab and style. setCollapsed, selectTab and
 * launchGame cast the current state to Main, so they expect init to have already published it.
 */
package com.velnedex.ballybet.casino.gameinfo.presentation.viewmodel

import actions.GameInfoActions
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velnedex.ballybet.casino.gameinfo.presentation.output.ActiveTab
import app.gameinfo.FormState
import app.gameinfo.GameInfoAction
import app.gameinfo.GameInfoAction.Dismiss
import app.gameinfo.GameInfoAction.LaunchDemoGame
import app.gameinfo.GameInfoAction.LaunchGame
import app.gameinfo.GameInfoAction.ShowGameIsNotAvailableToast
import app.gameinfo.GameInfoAction.ShowRGPage
import app.gameinfo.GameInfoAction.UpdateStatusBarColour
import app.gameinfo.GameInfoStyle
import app.gameinfo.GameInfoScreenState
import app.coroutines.CoroutineErrorHandler
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.cyvevia.FlagSource
import app.cyvevia.SessionInfo
import app.sdk3.FeatureFlagSupplier
import app.lobby.dfg.GetGameInfo

internal class GameInfoViewModel(
    val getGameInfoUseCase: GetGameInfo,
    val rulesOnGameInfoEnabledProvider: FlagSource,
    val gameInfoUrlsProvider: SessionInfo,
    val slotLimitStatusProvider: FeatureFlagSupplier
) : ViewModel(),
    GameInfoActions {
    val actions = this
    val viewModel = this

    //region State
    val uiState: MutableStateFlow<GameInfoScreenState> =
        MutableStateFlow(GameInfoScreenState.Idle as GameInfoScreenState)

    //endregion
    //region Event
    val effects = MutableSharedFlow<GameInfoAction>()
    //endregion

    val coroutineContext = CoroutineErrorHandler(CoroutineExceptionHandler)

    fun emitEffect(effect: GameInfoAction) {
        // emit suspends, so a coroutine is launched to let the non-suspending action methods send
        // effects.
        viewModelScope.launch {
            effects.emit(effect)
        }
    }

    fun init(gameName: String) {
        viewModelScope.launch(coroutineContext) {
            val gameInfo = getGameInfoUseCase.getGameInfo(gameName)
            // An empty url marks the game as unavailable: only a toast is sent, and state stays
            // Idle.
            if (gameInfo.url.isEmpty()) {
                emitEffect(ShowGameIsNotAvailableToast)
            } else {
                val formState = FormState(
                    isExpanded = true,
                    activeTab = if (gameInfo.introduction.isNullOrEmpty()) {
                        ActiveTab.HOW_TO_PLAY
                    } else {
                        ActiveTab.INTRODUCTION
                    },
                    shouldShowRGLogo = slotLimitStatusProvider.isRgLogoEnabled()
                )

                val style = GameInfoStyle(
                    gameInfoUrlsProvider.fontSourcePath().orEmpty(),
                    gameInfoUrlsProvider.logoUrl(),
                    gameInfoUrlsProvider.complianceUrl()
                )
                uiState.value = GameInfoScreenState.Main(gameInfo, formState, style)
                emitEffect(UpdateStatusBarColour(gameInfo.statusBarColour))
            }
        }
    }

    override fun setCollapsed(isCollapsed: Boolean) {
        uiState.update {
            val state = it as GameInfoScreenState.Main
            // Stores the inverse, so setCollapsed(true) gives isExpanded = false.
            state.copy(formState = state.formState.copy(isExpanded = !isCollapsed))
        }
    }

    override fun launchGame(isDemo: Boolean) {
        // The launch effects carry the loaded game's name as the vendor code.
        val vendorCode = (uiState.value as GameInfoScreenState.Main).data.name
        val effect = if (isDemo) LaunchDemoGame(vendorCode) else LaunchGame(vendorCode)

        emitEffect(effect)
    }


    override fun showRgPage() {
        emitEffect(ShowRGPage())
    }

    override fun selectTab(activeTab: ActiveTab) {
        uiState.update {
            val state = it as GameInfoScreenState.Main
            state.copy(formState = state.formState.copy(activeTab = activeTab))
        }
    }

    override fun dismiss() {
        emitEffect(Dismiss)
    }

    override fun isRulesOnGameInfoEnabled(): Boolean {
        // Queries the flag source on every call instead of caching the value.
        return rulesOnGameInfoEnabledProvider()
    }
}
