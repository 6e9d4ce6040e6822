/*
 * Schedules HelloToastWorker through WorkManager, either repeating at a fixed period or once,
 * always under one tag. Each schedule method first cancels all work with that tag, then builds a
 * request whose network and charging constraints come from ScheduleConfig, delays its first run by
 * initialDelay, and enqueues it. As a result, at most one request from this class is active at a
 * time.
 */
package app.scheduling

import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.scheduling.config.ScheduleConfig
import com.velnedex.ballybet.features.devconfig.maintenance.scheduler.HelloToastWorker
import java.time.Duration

class WorkSchedulerImpl(workManager: WorkManagerImpl) : WorkScheduler {

    private val workManager: WorkManager = workManager

    companion object {
        private const val WORK_TAG = "tag::hello"
    }

    /**
     * Both schedule methods add WORK_TAG, so this cancels periodic and one-time requests alike.
     */
    override fun cancelHelloTask() {
        workManager.cancelAllWorkByTag(WORK_TAG)
    }

    override fun scheduleRecurring(config: ScheduleConfig, periodicDelay: Duration, initialDelay: Duration) {
        // Any previously scheduled work with the same tag is replaced
        cancelHelloTask()

        // periodicDelay is the repeat interval, for example Duration.ofHours(1) runs hourly after
        // initialDelay; requiresNetwork true maps to CONNECTED, false to NOT_REQUIRED.
        val work = PeriodicWorkRequestBuilder<HelloToastWorker>(periodicDelay)
            .addTag(WORK_TAG)
            .setConstraints(
                Constraints(
                    if (config.requiresNetwork) NetworkType.CONNECTED else NetworkType.NOT_REQUIRED,
                    requiresCharging = config.requiresCharging,
                )
            )
            .setInitialDelay(initialDelay)
            .build()

        workManager.enqueue(listOf(work))
    }

    override fun scheduleOneTime(config: ScheduleConfig, initialDelay: Duration) {
        // A one-time request also removes any pending periodic one.
        cancelHelloTask()

        val work = OneTimeWorkRequestBuilder<HelloToastWorker>()
            .addTag(WORK_TAG)
            .setConstraints(
                Constraints(
                    if (config.requiresNetwork) NetworkType.CONNECTED else NetworkType.NOT_REQUIRED,
                    requiresCharging = config.requiresCharging,
                )
            )
            .setInitialDelay(initialDelay)
            .build()

        workManager.enqueue(listOf(work))
    }
}
