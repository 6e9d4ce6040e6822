package googlepay

import android.app.Activity

/**
 * Google Pay for the payments web page: takes its messages and answers through the callback.
 */
interface GooglePayHandler {
    fun register(activity: Activity)

    fun setCallback(callback: (String) -> Unit)

    /** True when the message is one of Google Pay's events. */
    fun handleMessage(message: String): Boolean
}
