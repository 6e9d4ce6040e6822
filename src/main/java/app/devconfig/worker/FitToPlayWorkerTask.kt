package app.devconfig.worker

import app.android.ToastHelper
import com.velnedex.ballybet.features.devconfig.maintenance.scheduler.HelloToastWorker

/**
 * Shows a fixed toast through the worker's appContext whenever run() is called.
 */
class FitToPlayWorkerTask(private val worker: HelloToastWorker) : Runnable {
  override fun run() {
    ToastHelper.showToastMessage(
      worker.appContext,
      "Hello World!",
    )
  }
}
