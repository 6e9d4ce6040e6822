package com.velnedex.ballybet.features.account.presentation.viewmodels

import model.LoginUiEvent

/**
 * Emits the event that shows the compliance popup.
 */
private suspend fun LoginViewModel.showCompliancePopup() {
    // Emits on the shared uiEvents flow and suspends if the flow cannot accept the event yet.
    uiEvents.emit(LoginUiEvent.CompliancePopupAction)
}
