/*
 * Background job that turns its input data into a broadcast. It reads a total play time, an
 * acknowledge URL and a 60-minute flag, then sends an intent with the show-reminder action that
 * carries them as extras under the same key names. The tag lets the scheduler cancel queued jobs.
 */
package com.velnedex.ballybet.libraries.session_reminder.data

import android.content.Context
import android.content.Intent
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class DalnoRioWorker(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        runCatching {
            // Missing or wrongly typed values fall back to 0, null and false instead of failing.
            val totalPlayTime =
                inputData.keyValueMap[KEY_TOTAL_PLAY_TIME] as? Long ?: 0L
            val acknowledgeUrl =
                inputData.keyValueMap[KEY_ACKNOWLEDGE_URL] as? String

            val is60MinutesDalnoRio =
                inputData.keyValueMap[KEY_60_MINUTES_REMINDER] as? Boolean ?: false

            // A job stopped before this point sends nothing but still reports success.
            if (!isStopped) {
                Intent(ACTION_SHOW_REMINDER)
                    .apply {
                        putExtra(KEY_TOTAL_PLAY_TIME, totalPlayTime)
                        putExtra(KEY_ACKNOWLEDGE_URL, acknowledgeUrl)
                        putExtra(KEY_60_MINUTES_REMINDER, is60MinutesDalnoRio)
                        // Setting the package limits delivery to receivers inside this app.
                        `package` = applicationContext.packageName
                    }.let {
                        applicationContext.sendBroadcast(it)
                    }
            }

            Result.success()
        }.getOrDefault(Result.failure())
    }

    companion object {
        internal const val KEY_TOTAL_PLAY_TIME = "TOTAL_PLAY_TIME"
        internal const val KEY_ACKNOWLEDGE_URL = "ACKNOWLEDGE_URL"
        internal const val KEY_60_MINUTES_REMINDER = "IS_60_MINUTES_SESSION_REMINDER"

        internal const val ACTION_SHOW_REMINDER = "ACTION_SHOW_SESSION_REMINDER_POPUP"

        internal const val WORK_MANAGER_TAG = "DalnoRioWorker"
    }
}
