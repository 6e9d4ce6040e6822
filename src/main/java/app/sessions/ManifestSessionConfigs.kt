/*
 * Reads session settings from the application's manifest meta-data, which is loaded once when the
 * object is constructed. Each getter returns null when its key is absent. updateConfig does
 * nothing, so the values change only with the manifest.
 */
package app.sessions

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class ManifestSessionConfigs(context: Context) : SessionConfigsSource {
    val metaData: Bundle = run {
        val applicationInfo = context.packageManager.getApplicationInfo(
            context.packageName,
            PackageManager.GET_META_DATA
        )
        // An application with no meta-data gets an empty bundle, so every getter then returns
        // null.
        applicationInfo.metaData ?: Bundle.EMPTY
    }

    override fun getSessionEnabled(): Boolean? {
        return if (metaData.containsKey("firebase_sessions_enabled")) {
            metaData.getBoolean("firebase_sessions_enabled")
        } else {
            null
        }
    }

    override fun getSessionRestartTimeout(): Duration? {
        return if (metaData.containsKey("firebase_sessions_sessions_restart_timeout")) {
            val timeout = metaData.getInt("firebase_sessions_sessions_restart_timeout")
            // The stored integer counts seconds: 1800 gives a 30-minute Duration.
            timeout.toDuration(DurationUnit.SECONDS)
        } else {
            null
        }
    }

    override fun getSessionSamplingRate(): Double? {
        return if (metaData.containsKey("firebase_sessions_sampling_rate")) {
            metaData.getDouble("firebase_sessions_sampling_rate")
        } else {
            null
        }
    }

    override suspend fun updateConfig() {}
}
