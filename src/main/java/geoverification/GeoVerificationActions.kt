package geoverification

/**
 * What the geo verification screen's buttons ask of its view model.
 */
interface GeoVerificationActions {
    /** Asks for the location permission again, telling whether it was denied last time. */
    fun refreshState()

    /** Clears the stored verification so the geofence is checked afresh. */
    fun enableGeofencing()
}
