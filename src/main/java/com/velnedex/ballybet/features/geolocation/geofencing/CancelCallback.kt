/*
 * Resumes a pending location-request coroutine with the Idle result when the Play services task is
 * canceled, such as after its token is cancelled.
 */
package com.velnedex.ballybet.features.geolocation.geofencing

import app.geo2.DeviceCoordinatesResult
import com.google.android.gms.tasks.OnCanceledListener as CancelListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class CancelCallback(private val continuation: Continuation<DeviceCoordinatesResult>) : CancelListener {
    override fun onCanceled() {
        continuation.resume(DeviceCoordinatesResult.Idle)
    }
}
