package app.filedownloader

/**
 * The screen that shows a download's progress: a message with an optional action, or that the file could not
 * be opened.
 */
interface FileDownloadCallback {
    fun showSnackBar(message: String, actionText: String?, action: (() -> Unit)?)

    fun onDownloadFailed()
}
