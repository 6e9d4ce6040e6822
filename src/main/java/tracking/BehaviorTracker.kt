package tracking

import app.currency.model.CasinoEventDetails
import com.velnedex.ballybet.casino.contracts.model.CasinoFireBaseEventProperty

/**
 * Behaviour tracking for the casino: its analytics events and crash log messages.
 */
interface BehaviorTracker {
    fun trackEvent(eventName: CasinoFireBaseEventProperty.EventName, eventDetails: CasinoEventDetails)

    fun logCrashMessage(message: String)
}
