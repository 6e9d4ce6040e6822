/*
 * Enforces a session timeout for a logged-in member by keeping a deadline, in epoch milliseconds,
 * in key-value storage under SESSION_TIME_OUT_TIMESTAMP. onResume restarts a repeating keep-alive
 * loop. It then does one of three things: counts down the time left to a stored deadline, times
 * out at once if that deadline has passed, or starts a full lastLoginTime period and saves its
 * deadline. When a countdown ends, timeOut shows the flag, emits its event and removes the stored
 * deadline. Starting a countdown cancels the countdown job held before, and onResume cancels the
 * earlier keep-alive job, so at most one of each is held in the lifecycle scope.
 */
package com.velnedex.ballybet.core.ui.timeout

import storage.LoginStorage
import app.storage.KeyValueStorage
import flags.FlagStateSource
import session.TimeoutHelper
import androidx.lifecycle.LifecycleCoroutineScope
import app.settings.UserPreferences
import logging.Logger
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

internal class TimeoutHelperImpl(
    private val loginStorage: LoginStorage,
    override val timers: KeyValueStorage,
    private val lifecycleCoroutineScope: LifecycleCoroutineScope,
    private val constants: UserPreferences,
    private val onTimeOutProvider: FlagStateSource
) : TimeoutHelper {

    /**
     * Kept so that a new countdown and endCountDown can cancel the one already running.
     */
    private var countdownJob: Job? = null
    private var keepAliveJob: Job? = null

    private suspend fun timeOut() {
        onTimeOutProvider.setVisible(true)
        onTimeOutProvider.emitEvent()
        // Clearing the deadline makes the next logged-in onResume start a fresh full period
        // instead of timing out again.
        timers.remove(SESSION_TIME_OUT_TIMESTAMP)
    }

    override fun endCountDown() {
        countdownJob?.cancel()
        Logger.debugMessage("$LOG_TAG endCountDown ")
    }

    override fun endKeepAlive() {
        keepAliveJob?.cancel()
        Logger.debugMessage("$LOG_TAG endKeepAliveTask ")
    }

    override fun isLoggedIn(): Boolean {
        val loginState = loginStorage.getMemberData()
        // A member counts as logged in only when stored member data exists and has a non-null
        // memberId.
        return loginState?.memberId != null
    }

    override fun onResume(
        keepAliveAction: () -> Unit
    ) {
        val storedTimestamp = timers.get(SESSION_TIME_OUT_TIMESTAMP) as Long? ?: 0L
        Logger.debugMessage("$LOG_TAG onResume do we have stored timestamp:  $storedTimestamp ")
        endKeepAlive()

        // Repeats the keep-alive action while the member stays logged in
        keepAliveJob = lifecycleCoroutineScope.launch {
            while (isLoggedIn()) {
                keepAliveAction.invoke()
                Logger.debugMessage("$LOG_TAG runKeepAlive")
                // sessionExpiry is read as minutes. The loop checks login again only after each
                // wait, so after logout it ends on its next wake-up.
                delay(TimeUnit.MINUTES.toMillis(constants.sessionExpiry))
            }
        }

        if (isLoggedIn()) {
            if (timers.contains(SESSION_TIME_OUT_TIMESTAMP)) {
                val timeStamp = timers.get(SESSION_TIME_OUT_TIMESTAMP) as Long? ?: 0L
                Logger.debugMessage("$LOG_TAG onResume timestamp from storage  $timeStamp ")
                Logger.debugMessage("$LOG_TAG isValid ${timeStamp - System.currentTimeMillis() >= 0L}")
                // A deadline 120000 ms ahead gives a 120000 ms countdown. A deadline already
                // passed gives a negative difference and takes the timeout branch.
                if (timeStamp - System.currentTimeMillis() >= 0L) {
                    startCountdown(timeStamp - System.currentTimeMillis())
                } else {
                    lifecycleCoroutineScope.launch {
                        timeOut()
                        endKeepAlive()
                        Logger.debugMessage("$LOG_TAG onResume else timeStamp cleared from storage")
                    }
                }
            } else {
                // With no stored deadline, lastLoginTime 30 gives a 1800000 ms countdown and a
                // saved deadline of now plus 1800000.
                startCountdown(TimeUnit.MINUTES.toMillis(constants.lastLoginTime))
                val timeStamp = System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(constants.lastLoginTime)
                timers.put(timeStamp, SESSION_TIME_OUT_TIMESTAMP)
                Logger.debugMessage("$LOG_TAG onResume else countdown started timestamp saved to storage  ${System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(constants.lastLoginTime)} ")
            }

        }
    }

    override fun cancelTimer() = endCountDown()

    /**
     * Starts a full session period for a logged-in member and saves its deadline.
     */
    override fun startTimer() {
        if (isLoggedIn()) {
            startCountdown(TimeUnit.MINUTES.toMillis(constants.lastLoginTime))
            timers.put(System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(constants.lastLoginTime), SESSION_TIME_OUT_TIMESTAMP)
        }
    }

    override fun startCountdown(timeLeft: Long) {
        countdownJob?.cancel()
        countdownJob = lifecycleCoroutineScope.launch {
            Logger.debugMessage("$LOG_TAG startCountdown timeLeft  $timeLeft ")
            // delay returns at once for zero or negative values, so a countdown of zero times out
            // immediately.
            delay(timeLeft)
            timeOut()
        }
    }

    companion object {
        private const val LOG_TAG = "AutoLogoutDBG //"
        const val SESSION_TIME_OUT_TIMESTAMP = "timeout"
    }
}
