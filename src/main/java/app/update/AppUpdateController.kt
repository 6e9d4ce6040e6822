package app.update

import K2.m_2
import K7.a_2
import android.content.IntentSender
import appupdate.UpdateInfo
import appupdate.UpdateManager
import appupdate.VersionCheck
import logging.Logger

class AppUpdateController(
    val appUpdateManager: UpdateManager
) {

    var updateFlowStarted: Boolean = false

    /**
     * Must be assigned before any flow starts, or launchUpdateFlow throws on the uninitialized
     * property.
     */
    lateinit var activityResultLauncher: m_2
    var title: String? = null
    var showMessage: Boolean = false
    var callback: a_2? = null
    var updateType: Int = -1

    fun startImmediateUpdate(updateInfo: UpdateInfo) {
        try {
            startUpdateFlow(updateInfo, 1)
        } catch (e: IntentSender.SendIntentException) {
            Logger.forest.errorMessage(e.message)
        }
    }

    /**
     * appUpdateType is only logged, and the flow always launches with VersionCheck(1, false).
     */
    fun startUpdateFlow(updateInfo: UpdateInfo, appUpdateType: Int) {
        Logger.forest.debugMessage("startUpdateFlow ... $appUpdateType")

        // the flow is always launched with update type 1
        appUpdateManager.launchUpdateFlow(
            updateInfo,
            activityResultLauncher,
            VersionCheck(1, false)
        )

        // Set only after a launch that didn't throw, so a SendIntentException leaves it unchanged.
        updateFlowStarted = true
    }
}
