/*
 * Starts WebView file downloads through the system DownloadManager, passing the page cookies and
 * site headers, and tells a registered callback when a download starts and finishes.
 * onDownloadStart records the mime type and hands the URL to downloadFileViaUrl. That method picks
 * a file name and mime type from the URL, builds the request, and enqueues it either at once or
 * after a storage permission grant. registerFileDownloadBroadcastReceiver stores the callback and
 * listens for completion broadcasts, and unregisterDownloadCompleteReceiver drops both. mimeType
 * and downloadId are shared across these calls, so only the latest download's values are kept.
 */
package com.velnedex.ballybet.features.filedownloader

import android.Manifest
import android.app.DownloadManager
import android.content.Context
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.webkit.CookieManager
import android.webkit.DownloadListener
import app.di2.DetailsProvider
import app.filedownloader.FileDownloadCallback
import app.filedownloader.FileDownloadManager
import app.permission.PermissionHandler
import app.receiver.DownloadCompleteReceiver
import app.android.registerReceiverCompat
import app.util.PermissionUtils
import utils.FileUtils
import utils.IntentUtils
import com.velnedex.ballybet.R
import com.velnedex.ballybet.features.configuration.model.Environment
import com.velnedex.ballybet.features.filedownloader.models.HistoryPage
import logging.Logger

class FileDownloadManagerImpl(
    private val context: Context,
    private val cookieManager: CookieManager,
    private val fileUtils: FileUtils,
    private val intentUtils: IntentUtils,
    private val permissionHandler: PermissionHandler,
    private val detailsProvider: DetailsProvider,
) : DownloadListener, FileDownloadManager {
    /**
     * Set by register and cleared by unregister. While it is null, every snackbar and failure
     * notice is skipped without error.
     */
    private var callBack: FileDownloadCallback? = null
    /**
     * Each enqueue overwrites this id, so the Open action always targets the most recently
     * enqueued download. That holds even when the completion broadcast came from an earlier
     * download.
     */
    private var downloadId: Long? = null
    private val downloadManager =
        context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    private var broadcastReceiver: DownloadCompleteReceiver? = null
    private val storagePermission = Manifest.permission.WRITE_EXTERNAL_STORAGE
    /**
     * Read by the request builder and by the Open action. It keeps whatever value the last
     * onDownloadStart or history-page match wrote.
     */
    private var mimeType = "application/pdf"
    /**
     * Holds the enqueue step so the permission success callback can run the same request that was
     * built before the prompt.
     */
    private var downloadTask: () -> Unit = {}

    override fun onDownloadStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimetype: String?,
        contentLength: Long
    ) {
        // A null mimetype keeps the previous value instead of going back to the pdf default.
        mimetype?.let {
            mimeType = mimetype
        }
        // A null URL starts no download.
        url?.also {
            downloadFileViaUrl(it)
        }
    }

    override fun downloadFileViaUrl(url: String) {
        var fileName: String
        val environment: Environment? =
            detailsProvider.storage.get<Environment>("environment")
        val sitename = environment?.websiteName ?: ""
        val packageName = detailsProvider.context.packageName
        val channel = "native"
        // Below Android Q the public downloads folder needs the storage permission
        val requiresPermission = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q &&
                !PermissionUtils.hasPermission(context, storagePermission)

        // The first matching pattern wins, in the order W2G, self-excluded, then game history. A
        // matched history page forces its own mime type over the WebView's, for example text/csv
        // for game history. Any other URL keeps the current mime type and is saved under the site
        // name.
        fileName = when {
            HistoryPage.W2G_PAGE_REGEX.regex.containsMatchIn(url) -> {
                mimeType = "application/pdf"
                HistoryPage.W2G_PAGE_REGEX.fileName
            }
            HistoryPage.SELF_EXCLUDED_PAGE_REGEX.regex.containsMatchIn(url) -> {
                mimeType = "application/pdf"
                HistoryPage.SELF_EXCLUDED_PAGE_REGEX.fileName
            }
            HistoryPage.GAME_HISTORY_PAGE_REGEX.regex.containsMatchIn(url) -> {
                mimeType = "text/csv"
                HistoryPage.GAME_HISTORY_PAGE_REGEX.fileName
            }
            else -> sitename
        }
        // Without member data, the memberId header is sent as "0".
        val memberId = detailsProvider.loginStorage.getMemberData()?.memberId ?: 0

        val request = DownloadManager.Request(Uri.parse(url)).apply {
            addRequestHeader(
                "Cookie", cookieManager.getCookie(url)
            )
            addRequestHeader(
                "sitename", sitename
            )
            addRequestHeader(
                "channel", channel
            )
            addRequestHeader(
                "memberId",
                memberId.toString()
            )
            addRequestHeader(
                "platform",
                "android"
            )
            // The file goes into the app's external files Downloads directory under fileName.
            setDestinationInExternalFilesDir(
                context,
                android.os.Environment.DIRECTORY_DOWNLOADS,
                fileName
            )
            setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
            this.setMimeType(mimeType)
            setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        }

        // The enqueue sets downloadId before the "started" snackbar is shown, so the completion
        // handler can find this download.
        downloadTask = {
            downloadId = downloadManager.enqueue(request)
            this.callBack?.showSnackBar(context.getString(R.string.download_started_label), null, null)
        }
        // Permission is needed only below Android Q and only when it has not been granted yet. In
        // every other case the download is enqueued at once.
        if (!requiresPermission) {
            downloadTask()
        } else {
            // A denial and a rationale both show the same settings snackbar, and in both cases the
            // download is not enqueued.
            permissionHandler.requestPermissions(
                permissions = arrayOf(storagePermission),
                successAction = { downloadTask() },
                deniedAction = { showStoragePermissionSnackBar(this) },
                rationale = { showStoragePermissionSnackBar(this) },
            )
        }
    }

    override fun registerFileDownloadBroadcastReceiver(callBack: FileDownloadCallback) {
        this.callBack = callBack
        // On each completion broadcast, the callback is offered an Open action. That action
        // resolves the file from the stored downloadId and opens it with the current mimeType.
        val receiver = DownloadCompleteReceiver {
            this.callBack?.showSnackBar(
                message = context.getString(R.string.download_complete_tip),
                actionText = context.getString(R.string.open_label),
                action = {
                    downloadId?.let { downloadId ->
                        try {
                            // A null URI and an IllegalArgumentException are both reported through
                            // onDownloadFailed. When downloadId is null, the action does nothing.
                            downloadManager.getUriForDownloadedFile(downloadId)?.let {
                                fileUtils.openFileWithViewer(
                                    context = context,
                                    fileLocationUri = it,
                                    mimeType = mimeType
                                )
                            } ?: run {
                                Logger.error("File download URI was null")
                                this.callBack?.onDownloadFailed()
                            }
                        } catch (iae: IllegalArgumentException) {
                            Logger.error(iae)
                            this.callBack?.onDownloadFailed()
                        }
                    }
                }
            )
        }
        val intentFilter = IntentFilter(android.app.DownloadManager.ACTION_DOWNLOAD_COMPLETE)

        context.registerReceiverCompat(
            receiver,
            intentFilter,
            true
        )
        // The receiver is kept so that unregister removes the same instance.
        broadcastReceiver = receiver
    }

    override fun unregisterDownloadCompleteReceiver() {
        // When no receiver is registered, nothing is unregistered. Clearing callBack stops any
        // later snackbars, including those from pending permission results.
        broadcastReceiver?.let { context.unregisterReceiver(it) }
        broadcastReceiver = null
        callBack = null
    }

    companion object {
        /**
         * Takes the instance as an argument because the companion cannot reach instance members.
         * It serves both the denied path and the rationale path.
         */
        fun showStoragePermissionSnackBar(impl: FileDownloadManagerImpl) {
            impl.callBack?.showSnackBar(
                message = impl.context.getString(R.string.permission_storage_snackbar_message),
                actionText = impl.context.getString(R.string.settings_title),
                action = { impl.intentUtils.openAppSettings() }
            )
        }
    }
}
