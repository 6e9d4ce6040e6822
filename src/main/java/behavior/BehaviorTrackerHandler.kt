package behavior

import com.velnedex.ballybet.library.trackingcontract.model.EventDetails
import com.velnedex.ballybet.library.trackingcontract.model.FireBaseEventProperty
import com.velnedex.ballybet.library.trackingcontract.model.PaymentLobbyEventDetails
import com.velnedex.ballybet.library.trackingcontract.model.UnifiedMfeEventDetails

/**
 * Logs the app's analytics events: behaviour events, payment lobby events and the events of the
 * micro front ends.
 */
interface BehaviorTrackerHandler {
    fun trackEvent(eventName: FireBaseEventProperty.EventName, eventDetails: EventDetails)

    fun trackPaymentLobbyEvent(eventName: String, eventDetails: PaymentLobbyEventDetails)

    fun trackUnifiedMfeEvent(eventName: String, eventDetails: UnifiedMfeEventDetails)
}
