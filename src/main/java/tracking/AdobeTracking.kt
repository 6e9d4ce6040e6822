package tracking

/**
 * The app's Adobe tracking: its tracker is told when a push message opened the app.
 */
interface AdobeTracking {
    val tracker: PushOpenTracker

    interface PushOpenTracker {
        fun onPushMessageOpened()
    }
}
