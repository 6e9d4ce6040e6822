package app.request

/**
 * Asks the user for the runtime permissions the app needs outside a feature's own flow.
 */
interface PermissionManager {
    fun requestNotificationPermission()
}
