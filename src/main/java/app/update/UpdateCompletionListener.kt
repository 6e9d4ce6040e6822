/*
 * Launches the immediate update flow once a Play update-info request succeeds; a failed request is
 * dropped with no popup and no log.
 */
package app.update

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateInfo as UpdateInfo

class UpdateCompletionListener(private val controller: AppUpdateController) : OnCompleteListener<UpdateInfo> {

    override fun onComplete(task: Task<UpdateInfo>) {
        if (task.isSuccessful) {
            controller.startImmediateUpdate(task.result)
        }
    }
}
