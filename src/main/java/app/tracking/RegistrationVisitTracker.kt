/*
 * Tracks a route visit by mapping the route to an acquisition type and an event name, and
 * reporting each one that exists. Both lookups are independent: a route may yield either report,
 * both or neither. Behavior events always reuse one fixed registration-visit view detail.
 */
package app.tracking

import acquisition.AcquisitionTracker
import tracking.RouteTracker
import tracking.route.RouteTrackingContract
import behavior.BehaviorTrackerHandler
import com.velnedex.ballybet.library.trackingcontract.acquisition.AcquisitionType
import com.velnedex.ballybet.library.trackingcontract.model.EventDetails
import com.velnedex.ballybet.library.trackingcontract.model.FireBaseEventProperty.Action
import com.velnedex.ballybet.library.trackingcontract.model.FireBaseEventProperty.Category
import com.velnedex.ballybet.library.trackingcontract.model.FireBaseEventProperty.EventName
import com.velnedex.ballybet.library.trackingcontract.model.FireBaseEventProperty.Label

class RegistrationVisitTracker(
    private val trackingRouteMapper: RouteTrackingContract,
    private val acquisitionTracker: AcquisitionTracker,
    private val behaviorTrackerHandler: BehaviorTrackerHandler,
) : RouteTracker {

    /**
     * Built once per tracker and shared by every behavior event it sends.
     */
    private val eventDetails = EventDetails(
        Category.APP_NEW_PLAYER_FLOW,
        Action.VIEW,
        Label.REGISTRATION_VISIT
    )

    override fun trackRoute(route: String) {
        trackingRouteMapper.getAcquisitionType(route)?.let(acquisitionTracker::track)
        trackingRouteMapper.getEventName(route)?.let {
            behaviorTrackerHandler.trackEvent(it, eventDetails)
        }
    }
}
