package com.velnedex.ballybet.libraries.session_reminder.data

import android.os.SystemClock
import app.environment.EnvironmentProvider
import app.model.SessionTimerData
import app.dalnorio.SessionTimeRepository
import timeformat.formatTimeUnit
import app.util.DateFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

internal class SessionTimerManager(
         private val sessionServerTimeHandler: SessionTimeRepository,
         private val dateUtils: DateFormatter,
         private val environmentProviderImpl: EnvironmentProvider
    ) {

         var started = false
         var running = false


        val initialTimerState =  SessionTimerData(
            timeOnline = "00:00:00",
            currentTime = "00:00 AM"
        )

        val timerState = MutableStateFlow<SessionTimerData>(initialTimerState)

        suspend fun startTimer() {
            // Guards against a second loop; the vertical screens reset started (with running and
            // the timer state) when the account menu closes.
            if (started) return
            started = true
            running = true

            // With no saved login, login time is 0, so the online time equals the whole current
            // time.
            val sessionLoginTime = sessionServerTimeHandler.getSessionLoginTime() ?: 0L

            val uptimeAtLastLogin = sessionServerTimeHandler.getSessionUptimeOnLastLogin()
            val uptimeNow = SystemClock.uptimeMillis()
            val elapsedSinceLogin = uptimeNow - uptimeAtLastLogin

            val serverTime = sessionServerTimeHandler.fetchServerTime()
            // Use server time if available; otherwise fall back to the login time plus the uptime
            // elapsed since login. Uptime is monotonic, so the difference is unaffected by wall-clock changes.
            var currentTime = serverTime ?: (sessionLoginTime + elapsedSinceLogin)

            var onlineTime = currentTime - sessionLoginTime

            val environment = environmentProviderImpl.getActiveEnvironment()
            val timeZone = environment.timeZone ?: "America/New_York"

            while (running) {
                // Hours wrap at 24, so a 25-hour session shows as 01:00:00.
                val hours = TimeUnit.MILLISECONDS.toHours(onlineTime) % 24
                val minutes = TimeUnit.MILLISECONDS.toMinutes(onlineTime) % 60
                val seconds = TimeUnit.MILLISECONDS.toSeconds(onlineTime) % 60
                val formattedTime =
                    formatTimeUnit(hours) + ":" + formatTimeUnit(minutes) + ":" + formatTimeUnit(seconds)

                // The formatter is rebuilt each tick; the clock is shown in the environment's time
                // zone rather than the device's.
                val sdf = SimpleDateFormat("h:mm a", Locale.getDefault()).apply {
                    setTimeZone(TimeZone.getTimeZone(timeZone))
                }
                val calendar = Calendar.getInstance().apply {
                    timeInMillis = currentTime
                }
                val formattedCurrent = sdf.format(calendar.time)

                timerState.value = SessionTimerData(
                    timeOnline = formattedTime,
                    currentTime = formattedCurrent
                )

                // The loop advances both clocks by a fixed 1000 ms per tick rather than re-reading
                // time, so any delay overshoot accumulates as drift.
                delay(1000)
                onlineTime += 1000

                // Simulate current device time progression
                currentTime += 1000
            }
        }

        /** Runs the timer in a coroutine of its own, beside the caller's, which goes on at once. */
        suspend fun runTimer() {
            CoroutineScope(currentCoroutineContext()).launch { startTimer() }
        }

        suspend fun updateLastLoginTime() {
            val serverTime = sessionServerTimeHandler.fetchServerTime() ?: return
            // Only the first login is recorded; later calls keep the original time. A failed fetch
            // stores nothing, so a later call can record it.
            if (sessionServerTimeHandler.getSessionLoginTime() == null) {
                sessionServerTimeHandler.saveSessionLogin(serverTime)
            }
        }
    }
