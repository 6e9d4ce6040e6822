package app.filedownloader

import android.webkit.DownloadListener

/**
 * Downloads files that a web page offers (reports and histories) to the app's downloads folder, and tells the
 * screen that registered itself how the download went. As a [DownloadListener] it takes the web view's downloads.
 */
interface FileDownloadManager : DownloadListener {
    /** Starts downloading [url], asking for the storage permission first where the system needs it. */
    fun downloadFileViaUrl(url: String)

    /** Listens for finished downloads and reports them to [callBack]. */
    fun registerFileDownloadBroadcastReceiver(callBack: FileDownloadCallback)

    /** Stops listening for finished downloads. */
    fun unregisterDownloadCompleteReceiver()
}
