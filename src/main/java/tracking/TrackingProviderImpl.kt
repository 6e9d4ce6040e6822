package tracking

import trackingapi.TrackingData
import trackingapi.TrackingProvider
import uniquetracking.UniqueTrackingProvider

/**
 * Tracking provider implementation that provides the TrackingData
 * @param uniqueTrackingProvider - Unique tracking provider implementation.
 */
class TrackingProviderImpl(
    private val uniqueTrackingProvider: UniqueTrackingProvider
) : TrackingProvider {

    /**
     * Reads the current unique tracking state on every call, so each TrackingData reflects the
     * latest unique id rather than a cached one.
     */
    override fun getTrackingData(): TrackingData = with(uniqueTrackingProvider.uniqueTrackingState) {
        TrackingData(
            uniqueId = uniqueId
        )
    }
}
