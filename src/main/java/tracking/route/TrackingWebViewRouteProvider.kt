package tracking.route

/**
 * The web view routes that tracking watches for: the payments lobby, a successful deposit and the
 * registration page.
 */
interface TrackingWebViewRouteProvider {
    fun paymentsLobby(): String

    fun depositSuccessful(): String

    fun oxa(): String
}
