/*
 * Handles the clear-data popup's two actions and reports their outcome to the UI as one-off events
 * on a shared flow. Each action runs in viewModelScope, so it is cancelled when the view model is
 * cleared.
 */
package com.velnedex.ballybet.features.settings.presentation.cleardatapopup.viewmodel

import settings.odds.BetSettingsManager
import cleardatapopup.ClearDataPopupActions
import popupevents.ClearDataPopupEvent
import logout.LogoutUseCase
import storage.StorageClearUseCase
import utils.IntentUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class ClearDataPopupViewModel(
    private val betSettingsManager: BetSettingsManager,
    private val storageClearUseCase: StorageClearUseCase,
    private val logoutUseCase: LogoutUseCase,
    private val intentUtils: IntentUtils,
) : ViewModel(), ClearDataPopupActions {

    override val viewModelRef = this
    override val viewModelSelf = this

    /**
     * Created with no replay or buffer, so emit suspends until current collectors take the event.
     * An event emitted while nothing is collecting is lost.
     */
    val events: MutableSharedFlow<ClearDataPopupEvent> = MutableSharedFlow()

    override fun dismissDialog() {
        viewModelScope.launch {
            events.emit(ClearDataPopupEvent.DismissDialog)
        }
    }

    /**
     * The steps run strictly in sequence. If one throws, the later steps, including the restart,
     * are skipped. The dismiss event is emitted before the restart.
     */
    override fun clearDataWithRestart() {
        viewModelScope.launch {
            logoutUseCase.logout()
            betSettingsManager.resetOddsFormat()
            storageClearUseCase()
            events.emit(ClearDataPopupEvent.DismissDialog)
            intentUtils.restartApp(false)
        }
    }
}
