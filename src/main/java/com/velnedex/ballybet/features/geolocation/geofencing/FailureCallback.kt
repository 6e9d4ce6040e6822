/*
 * Resumes a location-request coroutine with PermissionDenied carrying the task's exception, so
 * every kind of failure is reported the same way.
 */
package com.velnedex.ballybet.features.geolocation.geofencing

import app.geo2.DeviceCoordinatesResult
import com.google.android.gms.tasks.OnFailureListener as FailureListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class FailureCallback(
    private val continuation: Continuation<DeviceCoordinatesResult>
) : FailureListener {
    override fun onFailure(exception: Exception) {
        continuation.resume(DeviceCoordinatesResult.PermissionDenied(exception))
    }
}
