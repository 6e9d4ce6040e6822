/*
 * Decides whether the device lies inside an allowed area and reports the outcome. onLocationResult
 * checks granted coordinates against the polygons, records the verdict and the coordinates in
 * GeoFencingStorage, then notifies the listener. clearVerification drops the stored coordinates
 * through the same storage. Nothing is reported while listener is null.
 */
package app.geolocation

import app.geo2.DeviceCoordinatesResult
import app.geo2.GeoPoint
import app.geo2.LocationResult
import app.geofencing.GeoFencingCallback
import com.velnedex.ballybet.features.geolocation_contract.models.LocationErrorType

class GeoFencingChecker(internal val storage: GeoFencingStorage) :
    GeoFencingCallback {

    internal companion object {
        /**
         * Returns true as soon as one polygon contains the point; an empty jurisdiction list gives
         * false.
         */
        internal fun isWithinAnyJurisdiction(
            jurisdictions: List<List<GeoPoint>>,
            location: GeoPoint,
        ): Boolean {
            return jurisdictions.any { polygon ->
                location.isInsidePolygon(polygon.toTypedArray())
            }
        }
    }

    var listener: ((LocationResult) -> Unit)? = null

    /**
     * Only a Granted result touches storage. PermissionDenied and Idle only notify the listener,
     * and a null result or any other subtype does nothing.
     */
    fun onLocationResult(
        listOfCoordinatesPerJurisdiction: List<List<GeoPoint>>,
        currentDeviceCoordinates: GeoPoint,
        result: DeviceCoordinatesResult?,
    ) {
        if (result is DeviceCoordinatesResult.Granted) {
            val isWithinAnyJurisdiction = isWithinAnyJurisdiction(
                listOfCoordinatesPerJurisdiction,
                currentDeviceCoordinates
            )
            if (isWithinAnyJurisdiction) {
                storage.saveVerification(
                    verified = true,
                    coordinates = currentDeviceCoordinates
                )
                listener?.invoke(LocationResult.Success(currentDeviceCoordinates))
            } else {
                storage.saveVerification(
                    verified = false,
                    coordinates = currentDeviceCoordinates
                )
                listener?.invoke(LocationResult.Failure(LocationErrorType.LocationError))
            }
        } else if (result is DeviceCoordinatesResult.PermissionDenied) {
            listener?.invoke(LocationResult.Failure(LocationErrorType.PermissionError))
        } else if (result is DeviceCoordinatesResult.Idle) {
            listener?.invoke(LocationResult.Idle)
        }
    }

    /**
     * Removes the stored coordinates and saves the given flag. It then always reports Success at
     * GeoPoint(0.0, 0.0), whatever the flag or the save result, and returns the save result.
     */
    override fun clearVerification(verified: Boolean): Boolean {
        return storage.saveVerification(
            verified = verified,
            coordinates = null,
        ).also {
            listener?.invoke(LocationResult.Success(GeoPoint(0.0, 0.0)))
        }
    }
}
