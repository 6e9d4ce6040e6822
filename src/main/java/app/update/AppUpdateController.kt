package app.update

import android.content.IntentSender
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import com.google.android.play.core.appupdate.AppUpdateInfo as UpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager as UpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import inappupdate.AppUpdateCallback
import logging.Logger

class AppUpdateController(
    val appUpdateManager: UpdateManager
) {

    var updateFlowStarted: Boolean = false

    /**
     * Must be assigned before any flow starts, or launchUpdateFlow throws on the uninitialized
     * property.
     */
    lateinit var activityResultLauncher: ActivityResultLauncher<IntentSenderRequest>
    var title: String? = null
    var showMessage: Boolean = false
    var callback: AppUpdateCallback? = null
    var updateType: Int = -1

    /**
     * Takes the launcher's callback and the launcher of the Play update flow; called once, before
     * any update is attempted.
     */
    fun initialise(
        callback: AppUpdateCallback,
        activityResultLauncher: ActivityResultLauncher<IntentSenderRequest>
    ) {
        this.callback = callback
        this.activityResultLauncher = activityResultLauncher
    }

    /**
     * Asks Play for the update info; [UpdateInfoTaskListener] then runs the flow, or falls back to
     * the callback's custom popup with [url] and [forced].
     */
    fun attemptGoogleInAppUpdate(forced: Boolean, url: String?) {
        title = url
        showMessage = forced
        appUpdateManager.appUpdateInfo.addOnCompleteListener(
            UpdateInfoTaskListener(appUpdateManager, this, forced)
        )
    }

    fun startImmediateUpdate(updateInfo: UpdateInfo) {
        try {
            startUpdateFlow(updateInfo, 1)
        } catch (e: IntentSender.SendIntentException) {
            Logger.forest.errorMessage(e.message)
        }
    }

    /**
     * The flow launches with the given appUpdateType and allows no asset pack deletion.
     */
    fun startUpdateFlow(updateInfo: UpdateInfo, appUpdateType: Int) {
        Logger.forest.debugMessage("startUpdateFlow ... $appUpdateType")

        // the flow is launched with the requested update type
        appUpdateManager.startUpdateFlowForResult(
            updateInfo,
            activityResultLauncher,
            AppUpdateOptions.newBuilder(appUpdateType).setAllowAssetPackDeletion(false).build()
        )

        // Set only after a launch that didn't throw, so a SendIntentException leaves it unchanged.
        updateFlowStarted = true
    }
}
