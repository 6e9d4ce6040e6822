package retry

/**
 * A screen whose start can be run again, as after a dismissed popup or update.
 */
interface RetryLaunchable {
    fun retryLaunch()
}
