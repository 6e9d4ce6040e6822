/*
 * Sends session reminder callbacks to one of three schedulers and opens DalnoRioPopupActivity when
 * a reminder fires. The scheduler is chosen once, from remote feature flags. onResume launches
 * observers of the logged-in and game event statuses on that scheduler's coroutine scope and keeps
 * their jobs in a list. stop, or a destroy that is not a configuration change, cancels those jobs.
 * The scheduler's isReminderAcknowledged flag holds the last logged-in state the observer saw, and
 * it gates both the timer starts and the server time sync after a popup.
 */
package com.velnedex.ballybet.libraries.session_reminder.data

import android.content.Context
import android.content.Intent
import app.common.model.RemoteFeatureConfigurationProvider
import contract.SessionReminderManagerExtendedContract
import com.velnedex.ballybet.libraries.session_reminder.presentation.DalnoRioPopupActivity
import com.velnedex.ballybet.libraries.session_reminder_contract.contracts.GameEventStatus
import kotlinx.coroutines.flow.transformWhile
import kotlinx.coroutines.launch
import logging.Logger
import app.dalnorio.DalnoRioScheduler
import kotlinx.coroutines.Job

internal class DalnoRioManager(
    remoteFeatureConfigurationProvider: RemoteFeatureConfigurationProvider,
    americanDalnoRio: DalnoRioManagerNorthAmerica,
    europeDalnoRio: DalnoRioManagerEU,
    dalnoRioManager60Mins: DalnoRioManager60Minutes,
) : SessionReminderManagerExtendedContract {

    private val isDalnoRioRealityCheckActive by lazy { remoteFeatureConfigurationProvider.isSessionRemindersRealityCheckSessions() }
    private val is60MinutesDalnoRio by lazy { remoteFeatureConfigurationProvider.isSixtyMinutesDalnoRio() }

    /**
     * This is evaluated at construction, which also forces both lazy flags. The 60-minute flag
     * takes precedence, so the 60-minute scheduler runs when both flags are true, and the North
     * America scheduler runs when neither is.
     */
    private val activeReminder: DalnoRioScheduler = when {
        is60MinutesDalnoRio -> dalnoRioManager60Mins
        isDalnoRioRealityCheckActive -> europeDalnoRio
        else -> americanDalnoRio
    }

    override fun onReminderActiveChanged(isActive: Boolean?) {
        activeReminder.apply {
            // A null isActive counts as false, so null both clears the flag and cancels the work.
            isReminderActive = isActive == true
            if (isActive != true) {
                // Any inactive state also cancels the pending unique work named
                // "DalnoRioWorker".
                workManager.cancelUniqueWork("DalnoRioWorker")
            }
        }
    }

    override fun onDalnoRioTriggered(
        totalPlayTime: Long,
        context: Context?,
        acknowledgeUrl: String?
    ) {
        // Without a context no activity can be started, so the trigger is dropped.
        context ?: return
        val isRealityCheck = isDalnoRioRealityCheckActive
        activeReminder.apply {
            // The 60-minute scheduler opens the popup at once and does not wait for the game
            // status.
            if (this is DalnoRioManager60Minutes) {
                val intent = Intent(context, DalnoRioPopupActivity::class.java).apply {
                    putExtra("TOTAL_PLAY_TIME_TAG", totalPlayTime)
                    acknowledgeUrl?.let { putExtra("ACKNOWLEDGE_URL", it) }
                }
                context.startActivity(intent)
                // The sync runs only outside reality check mode, and only while the last logged-in
                // state recorded by the observer is true.
                if (!isRealityCheck && isReminderAcknowledged) {
                    sessionServerTimeHandler.sync()
                }
            } else {
                // BUSY statuses are skipped, so the popup waits for the game to finish. Collection
                // stops after the first status that is not BUSY.
                lifecycleCoroutineScope.launch {
                    observeGameEventStatusUseCase.value
                        // skips statuses while the game is busy and passes on only the first other one
                        .transformWhile {
                            if (it != GameEventStatus.BUSY) emit(it)
                            it == GameEventStatus.BUSY
                        }
                        .collect {
                            Logger.log("SESSION REMINDER SNAFU onTriggered, gameStatus: $it")
                            val intent = Intent(context, DalnoRioPopupActivity::class.java).apply {
                                putExtra("TOTAL_PLAY_TIME_TAG", totalPlayTime)
                                acknowledgeUrl?.let { urlValue -> putExtra("ACKNOWLEDGE_URL", urlValue) }
                            }
                            context.startActivity(intent)
                            if (!isRealityCheck && isReminderAcknowledged) {
                                sessionServerTimeHandler.sync()
                            }
                        }
                }
            }
        }
    }

    override fun onResume() {
        activeReminder.apply {
            // Logged-in and game event status are only observed while the reminder is not active
            if (!isReminderActive) {
                observers += lifecycleCoroutineScope.launch {
                    observeLoggedInStatusUserCase.value.collect { isLoggedIn ->
                        if (isLoggedIn != isReminderAcknowledged) {
                            // A login starts the timer here only for schedulers other than the
                            // 60-minute one, which waits for START_SESSION in the second observer.
                            // A logout calls onReminderStart instead.
                            if (isLoggedIn && this@apply !is DalnoRioManager60Minutes) {
                                fetchDalnoRioConfigsAndStartTimer()
                            } else if (!isLoggedIn) {
                                onReminderStart()
                            }
                            // Storing the state makes repeated emissions of the same value do
                            // nothing. The first emission acts only if it differs from the stored
                            // flag.
                            isReminderAcknowledged = isLoggedIn
                        }
                    }
                }
                observers += lifecycleCoroutineScope.launch {
                    observeGameEventStatusUseCase.value.collect { newStatus ->
                        when (this@apply) {
                            is DalnoRioManager60Minutes -> {
                                // The timer starts again on each START_SESSION seen while
                                // isReminderAcknowledged is true. The other schedulers ignore
                                // statuses in this observer.
                                if (isReminderAcknowledged && newStatus == GameEventStatus.START_SESSION) {
                                    fetchDalnoRioConfigsAndStartTimer()
                                }
                            }
                            else -> {}
                        }
                    }
                }
            }
            // This reset runs whether or not observers were launched. So a resume that found the
            // reminder active launches none, but the next resume will.
            isReminderActive = false
        }
    }

    /**
     * The observers that onResume launched; stop() ends them, so the next resume starts them anew
     * rather than adding a second pair.
     */
    private val observers = mutableListOf<Job>()

    override fun stop() {
        // Cancelling the jobs ends both collections, and clearing the list drops the finished jobs
        // so it holds only the current pair.
        observers.forEach { it.cancel() }
        observers.clear()
    }

    /**
     * A null isChangingConfigurations is handled as a real destroy.
     */
    override fun onActivityDestroy(isChangingConfigurations: Boolean?) {
        // A configuration change keeps the observers for the recreated activity.
        if (isChangingConfigurations != true) stop()
    }

}
