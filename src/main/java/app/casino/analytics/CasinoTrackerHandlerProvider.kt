package app.casino.analytics

import app.currency.model.CasinoEventDetails
import com.velnedex.ballybet.casino.contracts.model.CasinoFireBaseEventProperty.EventName

/**
 * Sends one casino analytics event with its details.
 */
interface CasinoTrackerHandlerProvider {
    fun trackEvent(eventName: EventName, eventDetails: CasinoEventDetails)
}
