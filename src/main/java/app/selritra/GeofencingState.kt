/*
 * Five geofencing states: three singletons and two that carry data.
 */
package app.selritra

import app.geo2.LocationResult

internal sealed class GeofencingState {
    /**
     * These are plain objects, so toString prints the default name-and-hash form.
     */
    object Idle: GeofencingState()
    object Pending: GeofencingState()
    object Granted: GeofencingState()
    data class GeofencingRequestPermissionState(val isPermissionDenied: Boolean): GeofencingState()
    data class GeofencingResultState(val result: LocationResult): GeofencingState()
}
