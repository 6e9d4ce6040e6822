package locationrequest

import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.Priority

/**
 * The location request the settings check is made against: a high-accuracy fix, as the geofence
 * check reads it.
 */
class LocationRequestProvider {
    fun provideLocationRequest(): LocationRequest =
        LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 10_000L).build()
}
