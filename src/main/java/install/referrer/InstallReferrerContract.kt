package install.referrer

import android.content.Context

/**
 * Reads the install referrer once the app starts.
 */
interface InstallReferrerContract {
    fun start(context: Context)
}
