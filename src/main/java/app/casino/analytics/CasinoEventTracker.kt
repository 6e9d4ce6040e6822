/*
 * Implements the casino tracker contract by passing each event name and its details, unchanged, to
 * the tracking handler of the shared SDK services.
 */
package app.casino.analytics

import app.currency.model.CasinoEventDetails
import app.sdk.SdkServices
import com.velnedex.ballybet.casino.contracts.model.CasinoFireBaseEventProperty.EventName

class CasinoEventTracker(private val sharedSdk: SdkServices) : CasinoTrackerHandlerProvider {
    override fun trackEvent(
        eventName: EventName,
        eventDetails: CasinoEventDetails
    ) {
        sharedSdk.trackingHandler.trackEvent(eventName, eventDetails)
    }
}
