/*
 * Abstract base activity that sends a multi-permission request's result through
 * ExtPermissionResultCallback to the subclass as one RequestOutcome.
 */
package com.velnedex.ballybet.core.managers.permission

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity as e_2
import app.request.RequestOutcome

abstract class ExtPermissionActivity : e_2() {
    /**
     * Registered as a property initializer, which AndroidX requires to happen before the activity
     * starts.
     */
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        ExtPermissionResultCallback(this)
    )

    abstract fun onPermissionResult(outcome: RequestOutcome)
}
