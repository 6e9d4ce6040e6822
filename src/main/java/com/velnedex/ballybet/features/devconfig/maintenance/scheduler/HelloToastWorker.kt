/*
 * A WorkManager worker that posts a FitToPlayWorkerTask, built with itself, onto the main thread.
 */
package com.velnedex.ballybet.features.devconfig.maintenance.scheduler

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.work.ListenableWorker.Result
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.devconfig.worker.FitToPlayWorkerTask

class HelloToastWorker(
    val appContext: Context,
    workerParams: WorkerParameters
) : Worker(appContext, workerParams) {

    private val mainHandler = Handler(Looper.getMainLooper())

    override fun doWork(): Result {
        // doWork runs off the main thread. Success is returned at once, without waiting for the
        // posted task.
        mainHandler.post(FitToPlayWorkerTask(this))
        return Result.success()
    }
}
