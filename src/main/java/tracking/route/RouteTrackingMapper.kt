/*
 * Maps a web-view route string to the tracking event name and acquisition type it stands for,
 * comparing it against routes supplied by TrackingWebViewRouteProvider.
 */
package tracking.route

import com.velnedex.ballybet.library.trackingcontract.acquisition.AcquisitionType
import com.velnedex.ballybet.library.trackingcontract.model.FireBaseEventProperty.EventName
import tracking.route.TrackingWebViewRouteProvider

public class RouteTrackingMapper(
    private val trackingIWebViewRouteProvider: TrackingWebViewRouteProvider
) : RouteTrackingContract {
    /**
     * Routes are compared by equality in the order listed, so the first provider route equal to
     * the input wins. Any other route yields null.
     */
    public override fun getEventName(route: String) : EventName? {
        return when (route) {
            trackingIWebViewRouteProvider.paymentsLobby() -> EventName.DEPOSIT_VISIT
            trackingIWebViewRouteProvider.depositSuccessful() -> EventName.DEPOSIT_SUCCESS
            trackingIWebViewRouteProvider.oxa() -> EventName.REGISTRATION_VISIT
            else -> null
        }
    }

    /**
     * The payments lobby route gets no acquisition type here and returns null, although
     * getEventName maps it to DEPOSIT_VISIT.
     */
    override fun getAcquisitionType(route: String): AcquisitionType? {
        return when (route) {
            trackingIWebViewRouteProvider.depositSuccessful() -> AcquisitionType.DEPOSIT_SUCCESS
            trackingIWebViewRouteProvider.oxa() -> AcquisitionType.REGISTRATION_VISIT
            else -> null
        }
    }
}
