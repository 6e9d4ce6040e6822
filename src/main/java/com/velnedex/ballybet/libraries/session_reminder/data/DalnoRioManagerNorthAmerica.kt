/*
 * Schedules a session reminder as a one-off background job timed against server time. When a
 * reminder starts, the stored session times are cleared and queued jobs with the worker's tag are
 * cancelled. Starting the timer reads server time, fills in any missing session start and end time
 * with it, and works out how much of the configured delay after the end time is left. It then
 * enqueues one job carrying that delay and the play time to report.
 */
package com.velnedex.ballybet.libraries.session_reminder.data

import androidx.lifecycle.LifecycleCoroutineScope
import app.config.ConfigRepository
import gameevent.ObserveGameEventStatusUseCase
import login.ObserveLoggedInStatusUseCase
import app.dalnorio.DalnoRioScheduler
import app.dalnorio.SessionTimeRepository
import androidx.work.impl.WorkManagerImpl
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch

internal class DalnoRioManagerNorthAmerica(
    sessionServerTimeHandler: SessionTimeRepository,
    lifecycleCoroutineScope: LifecycleCoroutineScope,
    workManager: WorkManagerImpl,
    private val appConfigurationManager: ConfigRepository,
    observeLoggedInStatusUserCase: ObserveLoggedInStatusUseCase,
    observeGameEventStatusUseCase: ObserveGameEventStatusUseCase,
) : DalnoRioScheduler(
    observeLoggedInStatusUserCase = observeLoggedInStatusUserCase,
    lifecycleCoroutineScope = lifecycleCoroutineScope,
    sessionServerTimeHandler = sessionServerTimeHandler,
    workManager = workManager,
    observeGameEventStatusUseCase = observeGameEventStatusUseCase,
) {

    // Reminder delay in minutes, 30 when the configuration has none.
    private val reminderDelayDuration by lazy {
        // Evaluated once on first access, so this instance keeps the value even if the
        // configuration changes later.
        appConfigurationManager
            .getSyncState()
            .reminderDurationDelay
            ?.toLong() ?: 30L
    }

    override fun onReminderStart() {
        sessionServerTimeHandler.resetSessionTimes()
        // Cancelling by tag clears reminders queued earlier, so an old delay can't fire after the
        // times were reset.
        workManager.cancelAllWorkByTag(DalnoRioWorker.WORK_MANAGER_TAG)
    }

    override fun fetchDalnoRioConfigsAndStartTimer() {
        lifecycleCoroutineScope.launch {
            val currentStopReminderServerTime =
                sessionServerTimeHandler.fetchServerTime() ?: 0L
            // Stored times win; only a missing one is replaced by the current server time and
            // saved.
            val sessionServerEndTimeValue =
                sessionServerTimeHandler.getSessionEndTime() ?: currentStopReminderServerTime.also {
                    sessionServerTimeHandler.setSessionEndTime(it)
                }
            val sessionServerStartTimeValue =
                sessionServerTimeHandler.getSessionStartPlayTime() ?: currentStopReminderServerTime.also {
                    sessionServerTimeHandler.setSessionStartPlayTime(it)
                }

            // Remaining part of the reminder delay since the stored session end time.
            val reminderDelayMS =
                if ((currentStopReminderServerTime - sessionServerEndTimeValue) < TimeUnit.MINUTES.toMillis(
                        reminderDelayDuration
                    )
                ) TimeUnit.MINUTES.toMillis(reminderDelayDuration) - (currentStopReminderServerTime - sessionServerEndTimeValue)
                else 0L

            // Play time is counted up to the moment the reminder fires. With the 30-minute default
            // (1,800,000 ms), an end time 600,000 ms ago gives a 1,200,000 ms delay, and a start
            // 3,600,000 ms ago then gives 4,800,000 ms.
            val sessionTimeDurationMS =
                (currentStopReminderServerTime - sessionServerStartTimeValue) + reminderDelayMS

            buildReminderWork(
                totalPlayTime = sessionTimeDurationMS,
                initialDelay = reminderDelayMS,
                null,
                false,
            ).let { workManager.enqueue(listOf(it)) }
        }
    }
}
