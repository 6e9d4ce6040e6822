/*
 * Handles the Play update-info result requested by AppUpdateController.attemptGoogleInAppUpdate
 * and picks the next step: install an already downloaded update, launch the immediate or flexible
 * flow, resume an update in progress, or hand over to the controller's callback popup. It stores
 * the chosen flow in controller.updateType and reads controller.title and showMessage, which
 * attemptGoogleInAppUpdate sets before registering this listener, so the popup shows that call's
 * url and forced flag.
 */
package app.update

import android.content.IntentSender
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateInfo as UpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager as UpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import logging.Logger

class UpdateInfoTaskListener(
    private val updateManager: UpdateManager,
    private val controller: AppUpdateController,
    private val preferImmediate: Boolean
) : OnCompleteListener<UpdateInfo> {

    override fun onComplete(task: Task<UpdateInfo>) {
        if (task.isSuccessful) {

            val updateInfo = task.result

            Logger.forest.debugMessage("Update Availability ... ${updateInfo.updateAvailability()}")

            when (updateInfo.updateAvailability()) {
                // update available
                2 -> {
                    Logger.forest.debugMessage("Update Available ... ")

                    // install status 11: the update is already downloaded
                    if (updateInfo.installStatus() == 11) {
                        Logger.forest.debugMessage("Update Downloaded ... ")

                        updateManager.completeUpdate()
                    } else {
                        // 2: immediate flow, 3: flexible flow, 4: no allowed flow
                        controller.updateType = when {
                            // Immediate (type 1) is tried only when preferImmediate, the forced
                            // flag, is set; otherwise flexible (type 0) is checked, so with
                            // preferImmediate false and flexible disallowed the result is 4 even
                            // when immediate is allowed.
                            preferImmediate && updateInfo.isUpdateTypeAllowed(AppUpdateOptions.newBuilder(1).setAllowAssetPackDeletion(false).build()) -> 2
                            updateInfo.isUpdateTypeAllowed(AppUpdateOptions.newBuilder(0).setAllowAssetPackDeletion(false).build()) -> 3
                            else -> 4
                        }

                        when (controller.updateType) {
                            2 -> controller.startImmediateUpdate(updateInfo)

                            3 -> {
                                try {
                                    // Unlike startImmediateUpdate, startUpdateFlow does not catch
                                    // the send failure itself, so it is caught here;
                                    // updateFlowStarted then stays false.
                                    controller.startUpdateFlow(updateInfo, 0)
                                } catch (e: IntentSender.SendIntentException) {
                                    Logger.forest.errorMessage(e.message)
                                }
                            }

                            else -> {
                                controller.callback?.showCustomPopup(
                                    "No reason!",
                                    controller.title,
                                    controller.showMessage
                                )
                            }
                        }
                    }
                }

                // update already in progress
                3 -> {
                    Logger.forest.debugMessage("Update In Progress ... ")
                    // An update already in progress is resumed with the immediate flow whatever
                    // preferImmediate is.
                    controller.startImmediateUpdate(updateInfo)
                }

                else -> {
                    controller.callback?.showCustomPopup(
                        "No Update Available!",
                        controller.title,
                        controller.showMessage
                    )
                }
            }
        } else {
            // A failed info request also falls back to the popup with the same title and flag.
            controller.callback?.showCustomPopup(
                "Unsuccessful App Update Task Info Completion!",
                controller.title,
                controller.showMessage
            )
        }
    }
}
