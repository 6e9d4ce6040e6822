package session

import app.storage.KeyValueStorage

/**
 * Logs the member out when the session period runs out, and keeps the session alive meanwhile.
 */
interface TimeoutHelper {
    val timers: KeyValueStorage

    fun endCountDown()

    fun endKeepAlive()

    fun isLoggedIn(): Boolean

    fun onResume(keepAliveAction: () -> Unit)

    fun startCountdown(timeLeft: Long)

    fun cancelTimer()

    fun startTimer()
}
