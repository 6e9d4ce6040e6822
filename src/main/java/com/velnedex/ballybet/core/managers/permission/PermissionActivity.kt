/*
 * Asks for the permissions given in the "extra.permissions" string-array extra.
 * PermissionResultCallback then publishes the results on permissionFlow, fires the companion
 * callbacks and finishes this activity.
 */
package com.velnedex.ballybet.core.managers.permission

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity as e_2
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import app.request.RequestOutcome

class PermissionActivity : e_2() {
    /**
     * With no replay and one slot that drops the oldest value, emit never suspends, and collectors
     * not yet subscribed miss the list.
     */
    val permissionFlow = MutableSharedFlow<List<RequestOutcome>>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        PermissionResultCallback(this)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Launching only on first creation keeps a recreated activity, such as after rotation,
        // from asking again.
        if (savedInstanceState == null) {
            permissionLauncher.launch(
                intent.getStringArrayExtra("extra.permissions")
            )
        }
    }

    companion object {
        /**
         * These companion callbacks are static and shared by every instance, so callers must set
         * them before starting the activity.
         */
        var onGranted: (() -> Unit)? = null
        var onDenied: (() -> Unit)? = null
        var onRationale: (() -> Unit)? = null
    }
}
