package app.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Runs [onDownloadComplete] each time the download manager reports a finished download.
 */
class DownloadCompleteReceiver(private val onDownloadComplete: () -> Unit) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        onDownloadComplete()
    }
}
