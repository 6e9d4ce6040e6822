/*
 * Schedules a session reminder at fixed intervals counted from the session's start. The interval
 * length comes from the app configuration, and the current and start times come from
 * SessionTimeRepository. One reminder work request is enqueued for the next interval boundary.
 * onReminderStart clears the stored times and cancels queued reminder work, so the next timer run
 * takes the server time as a new session start.
 */
package com.velnedex.ballybet.libraries.session_reminder.data

import androidx.work.impl.WorkManagerImpl
import androidx.lifecycle.LifecycleCoroutineScope
import app.config.ConfigRepository
import gameevent.ObserveGameEventStatusUseCase
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlinx.coroutines.launch
import login.ObserveLoggedInStatusUseCase
import app.dalnorio.DalnoRioScheduler
import app.dalnorio.SessionTimeRepository

class DalnoRioManager60Minutes(
    sessionServerTimeHandler: SessionTimeRepository,
    lifecycleCoroutineScope: LifecycleCoroutineScope,
    workManager: WorkManagerImpl,
    private val appConfigurationManager: ConfigRepository,
    observeLoggedInStatusUserCase: ObserveLoggedInStatusUseCase,
    observeGameEventStatusUseCase: ObserveGameEventStatusUseCase
) : DalnoRioScheduler(
    observeLoggedInStatusUserCase,
    lifecycleCoroutineScope,
    sessionServerTimeHandler,
    workManager,
    observeGameEventStatusUseCase
) {

    /**
     * The configured delay is read once, on first use, and treated as minutes; a null value gives
     * 60.
     */
    private val reminderDelayDuration: Long by lazy {
        appConfigurationManager.getSyncState().reminderDurationDelay?.toLong() ?: 60L
    }

    override fun onReminderStart() {
        sessionServerTimeHandler.clearSessionStartPlayTime()
        sessionServerTimeHandler.clearServerTime()
        workManager.cancelAllWorkByTag("DalnoRioWorker")
    }

    override fun fetchDalnoRioConfigsAndStartTimer() {
        lifecycleCoroutineScope.launch {
            // A missing server time falls back to 0.
            val baseServerTime: Long = sessionServerTimeHandler.fetchServerTime() ?: 0L
            // With no stored start, the current server time is saved as the start, so elapsed is 0
            // and the first reminder comes after one full interval.
            val sessionStartTime: Long =
                sessionServerTimeHandler.getSessionStartPlayTime() ?: baseServerTime.also {
                    sessionServerTimeHandler.setSessionStartPlayTime(baseServerTime)
                }

            val remainingDuration = TimeUnit.MINUTES.toMillis(reminderDelayDuration)
            val elapsedDuration: Long = baseServerTime - sessionStartTime
            // Time left until the next full reminder interval counted from the session start
            val interval: Long = remainingDuration - abs(elapsedDuration).mod(remainingDuration)

            // Example with a 60-minute delay and 90 minutes elapsed: 5,400,000 mod 3,600,000 =
            // 1,800,000, so interval is 1,800,000 ms (30 min) and the first argument is 7,200,000
            // ms, the session time at the next boundary.
            workManager.enqueue(
                listOf(
                    buildReminderWork(
                        (interval + elapsedDuration),
                        interval,
                        null,
                        true
                    )
                )
            )
        }
    }
}
