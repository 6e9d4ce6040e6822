package com.velnedex.ballybet.core.managers.permission

import h.e_2
import app.request.RequestOutcome

/**
 * Subclasses receive each permission result through onPermissionResult on the lifecycle scope.
 */
abstract class ExtPermissionActivity : e_2() {
    val permissionLauncher = O(
        ExtPermissionResultCallback(this),
        f.d_2()
    )

    abstract fun onPermissionResult(outcome: RequestOutcome<String?>)
}
