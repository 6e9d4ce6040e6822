/*
 * Runnable that, when run, shows a fixed "Hello World!" toast through the given worker's
 * appContext.
 */
package app.devconfig.worker

import app.android.showToastMessage
import com.velnedex.ballybet.features.devconfig.maintenance.scheduler.HelloToastWorker

class FitToPlayWorkerTask(private val worker: HelloToastWorker) : Runnable {
  override fun run() {
    worker.appContext.showToastMessage(
      "Hello World!",
    )
  }
}
