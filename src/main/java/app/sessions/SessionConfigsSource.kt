package app.sessions

import kotlin.time.Duration

/**
 * Session settings; null where the source sets no value.
 */
interface SessionConfigsSource {
    fun getSessionEnabled(): Boolean?

    fun getSessionRestartTimeout(): Duration?

    fun getSessionSamplingRate(): Double?

    suspend fun updateConfig()
}
