package com.velnedex.ballybet.ui.common

import com.velnedex.ballybet.features.location_handler.GeoFencingTranslationManager
import com.velnedex.ballybet.features.location_handler_contract.model.GeoVerificationTriggerType
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import uievents.XmppPopupState

internal class GenericActionForXmpp1(
    private val stateLabel: String,
    private val viewModel: BaseVerticalViewModel
) {

    suspend operator fun invoke() {
        // A label naming an expired geo token re-runs the location check instead of showing a
        // generic popup.
        if (stateLabel.contains("GeoTokenExpiredEvent")) {
            (viewModel.verticalManagerProvider.geoFencingTranslationManager as GeoFencingTranslationManager).triggerLocationCheck(
                GeoVerificationTriggerType.EXCITE
            )
            // The collector cancels this job through the stored reference once a final decision
            // arrives; a job left by an earlier trigger is cancelled first, so collectors do not stack.
            viewModel.scope?.cancel()
            viewModel.scope = viewModel.viewModelScope.launch {
                DisplayGeoComplyPopup(viewModel)()
            }
        } else {
            viewModel.xmppPopupStateChannel.send(XmppPopupState.XmppPopup(stateLabel))
        }
    }
}
