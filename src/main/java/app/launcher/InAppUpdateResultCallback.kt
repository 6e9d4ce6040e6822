/*
 * Handles the result of the in-app update flow, reaching the activity's googleInAppUpdateManager
 * through the untyped target. On RESULT_OK it fetches update info again and passes the finished
 * task to an UpdateCompletionListener for the same manager. On RESULT_CANCELED or result code 1 it
 * reports a dismissal to the manager's callback and clears updateFlowStarted. Any other code is
 * only logged.
 */
package app.launcher

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.update.UpdateCompletionListener
import com.velnedex.ballybet.ui.features.launcher.LauncherActivity
import logging.Logger

// The activity result callback of the in-app update flow; the target is a LauncherActivity.
class InAppUpdateResultCallback(val target: Any) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(activityResult: ActivityResult) {
        // The cast throws ClassCastException if target is anything other than a LauncherActivity.
        val googleInAppUpdateManager = (target as LauncherActivity).googleInAppUpdateManager
        activityResult.apply {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    Logger.forest.d("RESULT_OK")
                    // Registers an UpdateCompletionListener for the same manager on the update
                    // info task.
                    googleInAppUpdateManager.appUpdateManager
                        .appUpdateInfo
                        .addOnCompleteListener(UpdateCompletionListener(googleInAppUpdateManager))
                }
                Activity.RESULT_CANCELED -> {
                    Logger.forest.d("RESULT_CANCELED")
                    googleInAppUpdateManager.apply {
                        // When callback is null only the flag below is reset; the argument is
                        // false only when updateType equals 3.
                        callback?.onDismissed(updateType != 3)
                        updateFlowStarted = false
                    }
                }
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
