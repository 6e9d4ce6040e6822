/*
 * Reacts to each logged-in status value. False refreshes the UI state, tears down the live
 * connections and checks timeouts. True starts the session timer and connections, records login
 * tracking and may prompt email verification. Either way, the value ends up as the model's busy
 * flag.
 */
package com.velnedex.ballybet.ui.common

import com.velnedex.ballybet.library.trackingcontract.acquisition.AcquisitionType
import com.velnedex.ballybet.library.trackingcontract.model.EventDetails
import com.velnedex.ballybet.library.trackingcontract.model.FireBaseEventProperty
import kotlinx.coroutines.flow.FlowCollector
import uievents.PopupEvent

class LoggedInStatusCollector(
    private val model: BaseVerticalViewModel,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (!value) {
            model.refreshMainUiState()
            // The geofencing disconnect runs only after the XMPP disconnect call returns.
            model.verticalManagerProvider.xmppManager.disconnect()
                .also {
                    model.verticalManagerProvider.geoFencingTranslationManager.disconnect()
                }
            model.checkTimeOutProvider()
        } else {
            model.verticalManagerProvider.sessionTimerManager.runTimer()
            model.verticalManagerProvider.xmppManager.start()
            model.verticalManagerProvider.geoFencingTranslationManager.start()
            model.verticalHandlerProvider.acquisitionTracker.track(AcquisitionType.APP_LOGIN)
            model.verticalHandlerProvider.eventTracker.trackEvent(
                eventName = FireBaseEventProperty.EventName.APP_LOGIN,
                eventDetails = EventDetails(
                    category = FireBaseEventProperty.Category.APP_LOGIN,
                    action = FireBaseEventProperty.Action.LOGIN,
                    label = FireBaseEventProperty.Label.LOGIN
                )
            )
            val memberRepository = model.verticalUseCaseProvider.memberUseCase.repository
            val emailVerified = memberRepository.memberEnvelope()?.emailVerified
            // A missing member envelope gives null, which also counts as unverified: "0" or null
            // with no pending verification shows the popup, while "1" never does.
            if (emailVerified != "1" && !memberRepository.hasPendingVerification()) {
                model.verticalChannel.send(PopupEvent.EmailVerificationPopup)
            }
            model.verticalManagerProvider.onTimeOutProvider
            model.resetTimer()
        }
        // This is set after both branches, so isBusy, which the last-logged-in toast reads,
        // follows the latest status value.
        model.setBusy(value)
    }
}
