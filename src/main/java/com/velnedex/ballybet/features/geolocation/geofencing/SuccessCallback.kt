/*
 * Forwards a Play services task's success value, possibly null, unchanged to the given lambda.
 */
package com.velnedex.ballybet.features.geolocation.geofencing

import com.google.android.gms.tasks.OnSuccessListener as SuccessListener

class SuccessCallback(
    private val success: (Any?) -> Unit
): SuccessListener<Any?> {
    override fun onSuccess(any: Any?) {
        success(any)
    }
}
