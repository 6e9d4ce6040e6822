/*
 * Abstract base for reminder scheduling that holds login, game-event and session-time sources, a
 * lifecycle scope, WorkManager and two reminder flags. Starting the reminder and fetching its
 * configuration are left to subclasses. The companion builds a one-time work request for
 * DalnoRioWorker.
 */
package app.dalnorio

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.workDataOf
import com.velnedex.ballybet.libraries.session_reminder.data.DalnoRioWorker
import gameevent.ObserveGameEventStatusUseCase
import java.util.concurrent.TimeUnit
import login.ObserveLoggedInStatusUseCase

abstract class DalnoRioScheduler(
    val observeLoggedInStatusUserCase: ObserveLoggedInStatusUseCase,
    val lifecycleCoroutineScope: LifecycleCoroutineScope,
    val sessionServerTimeHandler: SessionTimeRepository,
    workManager: WorkManagerImpl,
    val observeGameEventStatusUseCase: ObserveGameEventStatusUseCase,
) {
    /**
     * Exposes the WorkManagerImpl argument only through the WorkManager interface type.
     */
    val workManager: WorkManager = workManager

    /**
     * Both flags start false and nothing in this class changes them, so subclasses must set and
     * reset them.
     */
    var isReminderActive = false
    var isReminderAcknowledged = false

    /**
     * The base class never calls this hook or the next one itself.
     */
    abstract fun onReminderStart()

    abstract fun fetchDalnoRioConfigsAndStartTimer()

    companion object {
        // Builds one-time work that runs DalnoRioWorker after initialDelay milliseconds,
        // for example 3600000 for one hour. The input keys must match the ones the worker reads,
        // and the tag lets all reminder work be found or cancelled together.
        fun buildReminderWork(
            totalPlayTime: Long,
            initialDelay: Long,
            acknowledgeUrl: String?,
            is60MinutesSession: Boolean,
        ): OneTimeWorkRequest =
            OneTimeWorkRequestBuilder<DalnoRioWorker>()
                .setInputData(
                    workDataOf(
                        "TOTAL_PLAY_TIME" to totalPlayTime,
                        "ACKNOWLEDGE_URL" to acknowledgeUrl,
                        "IS_60_MINUTES_SESSION_REMINDER" to is60MinutesSession,
                    ),
                )
                .setInitialDelay(initialDelay, TimeUnit.MILLISECONDS)
                .addTag("DalnoRioWorker")
                .build()
    }
}
