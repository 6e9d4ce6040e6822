package app.scheduling

import app.scheduling.config.ScheduleConfig
import java.time.Duration

/**
 * Schedules the app's background task, once or recurring, under the constraints of a config.
 */
interface WorkScheduler {
    fun cancelHelloTask()

    fun scheduleRecurring(config: ScheduleConfig, periodicDelay: Duration, initialDelay: Duration)

    fun scheduleOneTime(config: ScheduleConfig, initialDelay: Duration)
}
