package trackingapi

/**
 * Gives the tracking data sent along with the app's requests.
 */
interface TrackingProvider {
    fun getTrackingData(): TrackingData
}

/**
 * The install's unique tracking id, null while there is none.
 */
data class TrackingData(
    val uniqueId: String?
)
