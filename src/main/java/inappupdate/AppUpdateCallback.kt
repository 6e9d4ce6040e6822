package inappupdate

/**
 * Told what became of an in-app update: the user dismissed it, or the Play flow could not run and a
 * custom popup takes its place.
 */
interface AppUpdateCallback {
    fun onDismissed(forced: Boolean)

    fun showCustomPopup(message: String?, url: String?, forced: Boolean)
}
