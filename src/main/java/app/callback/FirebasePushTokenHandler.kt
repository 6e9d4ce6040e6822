package app.callback

import com.google.android.gms.tasks.Task
import logging.Logger

/**
 * Hands each subscriber the device's current push token, asked of Firebase Messaging on every
 * subscription (getToken); a failed request is logged and the subscriber is not called.
 */
class FirebasePushTokenHandler(private val token: () -> Task<String>) : PushTokenHandler {
    override fun subscribe(callback: (String) -> Unit) {
        token().addOnCompleteListener { task ->
            if (task.isSuccessful && task.result != null) {
                callback(task.result)
            } else {
                Logger.e("Failed to get the push token: ${task.exception?.message}")
            }
        }
    }
}
