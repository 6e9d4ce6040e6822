/*
 * Models a location lookup as idle, a failure carrying an error type, or a success carrying a
 * GeoPoint.
 */
package app.geo2

import com.velnedex.ballybet.features.geolocation_contract.models.LocationErrorType

sealed class LocationResult {
    object Idle : LocationResult()
    class Failure(val errorType: LocationErrorType) : LocationResult()
    class Success(val coordinates: GeoPoint) : LocationResult()
}
