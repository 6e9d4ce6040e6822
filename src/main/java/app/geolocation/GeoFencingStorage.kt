/*
 * Persists the geofencing verdict and the last checked coordinates in a KeyValueStorage under
 * fixed keys, and reads back the bypass and permission flags. Private extensions on
 * KeyValueStorage do the raw reads and writes. saveVerification writes the coordinates before the
 * verdict. Missing values fall back to defaults.
 */
package app.geolocation

import app.geo2.GeoPoint
import app.storage.KeyValueStorage

private const val KEY_GEO_FENCING_LATITUDE = "geo_fencing_latitude"

private const val KEY_GEO_FENCING_LONGITUDE = "geo_fencing_longitude"

private const val KEY_GEO_FENCING_VERIFIED = "geo_fencing_verified"

private const val KEY_GEO_FENCING_BYPASSED = "geo_fencing_bypassed"

private const val KEY_GEO_FENCING_CAN_REQUEST_PERMISSION = "geo_fencing_can_request_permission"

class GeoFencingStorage(private val storage: KeyValueStorage) {
    /**
     * True only when the verdict is stored as verified but the latitude or the longitude is
     * absent. For example, clearVerification(true) removes both coordinates and saves true, so
     * this then returns true.
     */
    fun isLocationMissing(): Boolean {
        return storage.getVerificationFlag() &&
            storage.extractFencingCoordinates() == null
    }

    /**
     * True when the stored bypass flag is set; a missing value counts as not bypassed.
     */
    fun isGeoFencingBypassed(): Boolean = storage.get(KEY_GEO_FENCING_BYPASSED) as Boolean? ?: false

    /**
     * Whether the location permission may still be asked for; a missing value counts as allowed.
     */
    fun canRequestPermission(): Boolean =
        storage.get(KEY_GEO_FENCING_CAN_REQUEST_PERMISSION) as Boolean? ?: true

    /**
     * A null point removes both coordinate keys instead of leaving the old ones in place. The
     * returned Boolean comes only from writing the verdict, not from the coordinate writes.
     */
    fun saveVerification(verified: Boolean, coordinates: GeoPoint?): Boolean {
        if (coordinates != null) {
            storage.saveCoordinates(coordinates)
        } else {
            storage.clearCoordinates()
        }
        return storage.persistVerificationResult(verified)
    }

    private fun KeyValueStorage.getVerificationFlag(): Boolean {
        return get(KEY_GEO_FENCING_VERIFIED) as Boolean? ?: false
    }

    private fun KeyValueStorage.extractFencingCoordinates(): GeoPoint? {
        // Both coordinates must be present; if either key is missing, the result is null.
        val longitude = get(KEY_GEO_FENCING_LONGITUDE) as Double?
        val latitude = get(KEY_GEO_FENCING_LATITUDE) as Double?

        return if (latitude != null && longitude != null) GeoPoint(
            latitude,
            longitude
        ) else null
    }

    /**
     * put takes the value first and the key second, as everywhere in this class.
     */
    private fun KeyValueStorage.saveCoordinates(coordinates: GeoPoint) {
        put(coordinates.longitude, KEY_GEO_FENCING_LONGITUDE)
        put(coordinates.latitude, KEY_GEO_FENCING_LATITUDE)
    }

    private fun KeyValueStorage.clearCoordinates() {
        remove(KEY_GEO_FENCING_LONGITUDE)
        remove(KEY_GEO_FENCING_LATITUDE)
    }

    private fun KeyValueStorage.persistVerificationResult(
        verified: Boolean,
    ): Boolean {
        return put(verified, KEY_GEO_FENCING_VERIFIED)
    }
}
