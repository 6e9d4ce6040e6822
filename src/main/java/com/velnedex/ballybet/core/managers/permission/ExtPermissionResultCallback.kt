package com.velnedex.ballybet.core.managers.permission

import android.content.pm.PackageManager
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import p1.a_2
import q1.d_2
import app.request.RequestOutcome

internal class ExtPermissionResultCallback(
    private val activity: ExtPermissionActivity
) : e.a_2 {
    override fun a(result: Any) {
        result as Map<String, Boolean>

        // Results are delivered on the activity's lifecycle scope, so nothing is reported after it
        // is destroyed.
        activity.lifecycleScope.launch {
            if (result.isEmpty()) {
                activity.onPermissionResult(RequestOutcome.Pending())
                return@launch
            }
            // Only the first entry is reported; further permissions in a multi-permission request
            // are ignored.
            result.entries.first().run {
                if (value) {
                    activity.onPermissionResult(RequestOutcome.Success(key))
                } else if (
                    d_2.a(activity, key) !=
                    PackageManager.PERMISSION_GRANTED &&
                    a_2.d(
                        activity,
                        key
                    )
                ) {
                    // Denied but a rationale may still be shown, so the user can be asked again.
                    activity.onPermissionResult(RequestOutcome.Cancelled(key))
                } else {
                    if (activity.packageManager.isPermissionRevokedByPolicy(
                            key,
                            activity.packageName
                        )
                    ) {
                        activity.onPermissionResult(RequestOutcome.Failure(key))
                    } else {
                        // Denied without rationale and not blocked by policy, typically a
                        // permanent denial by the user.
                        activity.onPermissionResult(RequestOutcome.Pending(key))
                    }
                }
            }
        }
    }
}
