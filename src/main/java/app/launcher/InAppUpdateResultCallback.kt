package app.launcher

import android.app.Activity
import androidx.activity.result.ActivityResult
import app.events.EventNotifier
import app.result.PermissionResultListener
import app.update.UpdateCompletionListener
import com.velnedex.ballybet.ui.features.launcher.LauncherActivity
import com.google.android.exoplayer2.k_2
import com.google.android.exoplayer2.w_2
import logging.Logger

// Shared by two callbacks: as an activity result callback the target is a LauncherActivity,
// as a player listener event the target is the player's inner component.
class InAppUpdateResultCallback(val target: Any) : PermissionResultListener<ActivityResult>,
    EventNotifier.Event<w_2.c_2> {
    override fun invoke(listener: w_2.c_2) {
        // Passes the N field of the enclosing instance reached through this$0.
        listener.P((target as k_2.b_2).`this$0`.N)
    }

    override fun onResult(activityResult: ActivityResult) {
        // The cast throws ClassCastException if this instance was built for the player event path.
        val googleInAppUpdateManager = (target as LauncherActivity).googleInAppUpdateManager
        activityResult.apply {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    Logger.forest.d("RESULT_OK")
                    // Registers an UpdateCompletionListener for the same manager on the object
                    // updateManager.b() returns.
                    googleInAppUpdateManager.updateManager
                        .b()
                        .b(UpdateCompletionListener(googleInAppUpdateManager))
                }
                Activity.RESULT_CANCELED -> {
                    Logger.forest.d("RESULT_CANCELED")
                    googleInAppUpdateManager.apply {
                        // The callback receives false only when updateType is 3. The flag is then
                        // cleared.
                        callback?.onDismissed(updateType != 3)
                        updateFlowStarted = false
                    }
                }
                // Result code 1 is handled exactly like a cancel.
                1 -> {
                    Logger.forest.d("RESULT_IN_APP_UPDATE_FAILED")
                    googleInAppUpdateManager.apply {
                        callback?.onDismissed(updateType != 3)
                        updateFlowStarted = false
                    }
                }
                else -> Logger.forest.e("IGeneric error result")
            }
        }
    }
}
