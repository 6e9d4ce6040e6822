package app.geofencing

/** Clears the stored geofence verification. */
interface GeoFencingCallback {
    fun clearVerification(verified: Boolean): Boolean
}
