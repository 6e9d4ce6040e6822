package tracking.route

import com.velnedex.ballybet.library.trackingcontract.acquisition.AcquisitionType
import com.velnedex.ballybet.library.trackingcontract.model.FireBaseEventProperty.EventName

/**
 * Maps a web view route to the behaviour event and the acquisition event it tracks; null where the
 * route tracks none.
 */
interface RouteTrackingContract {
    fun getEventName(route: String): EventName?

    fun getAcquisitionType(route: String): AcquisitionType?
}
