package tracking.route

import com.velnedex.ballybet.shared.constants.WebViewRoute

/**
 * The web view routes tracking watches for, as the router names them.
 */
class WebViewTrackingRoutes : TrackingWebViewRouteProvider {
    override fun paymentsLobby(): String = WebViewRoute.PAYMENT_LOBBY.path

    override fun depositSuccessful(): String = "depositSuccessful"

    override fun oxa(): String = WebViewRoute.OXA.path
}
