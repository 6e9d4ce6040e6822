package app.update

import Lg.d_2
import Lg.i_2
import appupdate.UpdateInfo

/**
 * Resumes an update with the immediate flow once the info task succeeds; a failed task is ignored.
 */
class UpdateCompletionListener(private val controller: AppUpdateController) : d_2 {

    override fun a(task: i_2) {
        if (task.n()) {
            controller.startImmediateUpdate(task.j() as UpdateInfo)
        }
    }
}
