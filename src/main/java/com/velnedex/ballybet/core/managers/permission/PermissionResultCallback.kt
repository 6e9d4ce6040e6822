/*
 * Turns every entry of the permission result map into a RequestOutcome and fires the matching
 * companion callbacks. It then emits the whole list on permissionFlow, calls onDenied at most
 * once, and finishes the activity. An empty map emits an empty list and fires no callbacks.
 */
package com.velnedex.ballybet.core.managers.permission

import android.content.pm.PackageManager
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import androidx.activity.result.ActivityResultCallback
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.request.RequestOutcome

internal class PermissionResultCallback(
    private val activity: PermissionActivity
) : ActivityResultCallback<Map<String, Boolean>> {
    override fun onActivityResult(result: Map<String, Boolean>) {
        // A coroutine is used because emit is a suspend call.
        activity.lifecycleScope.launch {
            val outcomes: MutableList<RequestOutcome> =
                mutableListOf()
            var hasRevoked = false
            for (mutableEntry in result.entries) {
                val granted = mutableEntry.value
                val outcome: RequestOutcome =
                    if (granted) {
                        // Fires once for each granted entry, so two granted permissions call
                        // onGranted twice.
                        PermissionActivity.onGranted?.invoke()
                        RequestOutcome.Success(mutableEntry.key)
                    } else {
                        // Taken when no rationale is due or checkSelfPermission now reports
                        // granted. Both of the branches below set hasRevoked.
                        if (ContextCompat.checkSelfPermission(
                                activity,
                                mutableEntry.key
                            ) == PackageManager.PERMISSION_GRANTED ||
                            !ActivityCompat.shouldShowRequestPermissionRationale(
                                activity,
                                mutableEntry.key
                            )
                        ) {
                            if (activity.packageManager.isPermissionRevokedByPolicy(
                                    mutableEntry.key,
                                    activity.packageName
                                )
                            ) {
                                hasRevoked = true
                                RequestOutcome.Failure(mutableEntry.key)
                            } else {
                                hasRevoked = true
                                RequestOutcome.Pending(mutableEntry.key)
                            }
                        } else {
                            // A rationale is due, so the entry is Cancelled and does not trigger
                            // onDenied.
                            PermissionActivity.onRationale?.invoke()
                            RequestOutcome.Cancelled(mutableEntry.key)
                        }
                    }
                outcomes.add(outcome)
            }

            activity.permissionFlow.emit(outcomes)

            // Example: {CAMERA=false with no rationale, LOCATION=true} emits [Pending(CAMERA) or
            // Failure(CAMERA), Success(LOCATION)], calls onGranted once, then onDenied once.
            if (hasRevoked) {
                PermissionActivity.onDenied?.invoke()
            }

            // Finishing comes after the emit, and the buffered flow lets emit return without
            // waiting for a collector.
            activity.finish()
        }
    }
}
