package app.update

import Lg.d_2
import Lg.i_2
import android.content.IntentSender
import appupdate.UpdateInfo
import appupdate.UpdateManager
import appupdate.VersionCheck
import logging.Logger

/**
 * Decides what to do once the update-info task finishes: finish a downloaded update, start a flow,
 * or report why none ran.
 */
class UpdateInfoTaskListener(
    private val updateManager: UpdateManager,
    private val controller: AppUpdateController,
    private val preferImmediate: Boolean
) : d_2 {

    override fun a(task: i_2) {
        if (task.n()) {

            // The task result is cast without a check, so it must be an UpdateInfo whenever the
            // task succeeded.
            val updateInfo = task.j() as UpdateInfo

            Logger.forest.debugMessage("Update Availability ... ${updateInfo.availability}")

            when (updateInfo.availability) {
                // update available
                2 -> {
                    Logger.forest.debugMessage("Update Available ... ")

                    // install status 11: the update is already downloaded
                    if (updateInfo.installStatus == 11) {
                        Logger.forest.debugMessage("Update Downloaded ... ")

                        updateManager.completeUpdate()
                    } else {
                        // 2: immediate flow, 3: flexible flow, 4: no allowed flow
                        controller.updateType = when {
                            preferImmediate && updateInfo.updateIntentFor(VersionCheck(1, false)) != null -> 2
                            updateInfo.updateIntentFor(VersionCheck(0, false)) != null -> 3
                            else -> 4
                        }

                        when (controller.updateType) {
                            2 -> controller.startImmediateUpdate(updateInfo)

                            3 -> {
                                try {
                                    // The 0 passed here is only logged, because startUpdateFlow
                                    // always launches with type 1.
                                    controller.startUpdateFlow(updateInfo, 0)
                                } catch (e: IntentSender.SendIntentException) {
                                    Logger.forest.errorMessage(e.message)
                                }
                            }

                            else -> {
                                controller.callback?.show(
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
                    // An update already in progress is resumed with the immediate flow, whatever
                    // preferImmediate says.
                    controller.startImmediateUpdate(updateInfo)
                }

                else -> {
                    controller.callback?.show(
                        "No Update Available!",
                        controller.title,
                        controller.showMessage
                    )
                }
            }
        } else {
            // A failed task shows a message only when a callback is set; otherwise it is silent.
            controller.callback?.show(
                "Unsuccessful App Update Task Info Completion!",
                controller.title,
                controller.showMessage
            )
        }
    }
}
