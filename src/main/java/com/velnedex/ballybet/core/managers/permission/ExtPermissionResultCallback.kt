/*
 * Reduces the launcher's permission map to a single RequestOutcome for ExtPermissionActivity. Only
 * the first entry is judged, and its grant flag, rationale state and policy state decide the
 * outcome.
 */
package com.velnedex.ballybet.core.managers.permission

import android.content.pm.PackageManager
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import androidx.activity.result.ActivityResultCallback
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.request.RequestOutcome

internal class ExtPermissionResultCallback(
    private val activity: ExtPermissionActivity
) : ActivityResultCallback<Map<String, Boolean>> {
    override fun onActivityResult(result: Map<String, Boolean>) {
        // Runs in lifecycleScope, so delivery is dropped if the activity is destroyed first.
        activity.lifecycleScope.launch {
            // An empty map, as when the request is cancelled, gives a Pending with no key.
            if (result.isEmpty()) {
                activity.onPermissionResult(RequestOutcome.Pending())
                return@launch
            }
            // Only the first entry in map iteration order is judged, and any other entries are
            // ignored.
            result.entries.first().run {
                if (value) {
                    activity.onPermissionResult(RequestOutcome.Success(key))
                } else if (
                    ContextCompat.checkSelfPermission(activity, key) !=
                    PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.shouldShowRequestPermissionRationale(
                        activity,
                        key
                    )
                ) {
                    // Denied, but the system says a rationale should be shown.
                    activity.onPermissionResult(RequestOutcome.Cancelled(key))
                } else {
                    // Reached when the permission is denied with no rationale, or when
                    // checkSelfPermission now reports it granted: Failure if policy revoked it,
                    // else Pending.
                    if (activity.packageManager.isPermissionRevokedByPolicy(
                            key,
                            activity.packageName
                        )
                    ) {
                        activity.onPermissionResult(RequestOutcome.Failure(key))
                    } else {
                        activity.onPermissionResult(RequestOutcome.Pending(key))
                    }
                }
            }
        }
    }
}
