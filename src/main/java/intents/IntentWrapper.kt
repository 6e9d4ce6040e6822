package intents

import android.content.Context

/**
 * Starts an activity with the given extras and intent flags.
 */
interface IntentWrapper {
    fun openActivity(
        context: Context,
        activityClass: Class<*>,
        arguments: Map<String, Any?>? = null,
        flags: List<Int>? = null,
    )
}
