package acquisition

import com.velnedex.ballybet.library.trackingcontract.acquisition.AcquisitionType

/**
 * Reports acquisition events to the attribution services, with their parameters and acquisition kind.
 */
interface AcquisitionTracker {
    fun trackEvent(event: AcquisitionType, params: Map<String, String>, acquisitionType: String?)

    /**
     * Reports an event that carries no parameters.
     */
    fun track(event: AcquisitionType) = trackEvent(event, emptyMap(), null)

    /**
     * Reports an event with its parameters.
     */
    fun track(event: AcquisitionType, params: Map<String, String>) = trackEvent(event, params, null)
}
