/*
 * Builds the shared analytics parameters from the user data and vertical sources. It also exposes
 * the member id as the tracking name.
 */
package app.tracking2

import com.velnedex.ballybet.library.trackingcontract.model.EventParams
import app.analytics.AnalyticsUserData
import app.tracking.EventParamProvider as EventParamsSource
import preferences.VerticalTypeSource

class EventParamsProvider(
    private val verticalProvider: VerticalTypeSource,
    private val trackingDataProvider: AnalyticsUserData
) : EventParamsSource {

    override val trackingName: String
        get() = trackingDataProvider.getMemberId()

    override fun buildEventParams(): EventParams {
        return EventParams(
            venture = trackingDataProvider.getEnvironmentName(),
            state = trackingDataProvider.getEnvironmentCode(),
            vertical = verticalProvider.getVertical()?.name?.lowercase() ?: "",
            memberId = trackingDataProvider.getMemberId(),
            userStatus = if (trackingDataProvider.isLoggedIn()) "logged_in" else "logged_out",
            siteName = trackingDataProvider.getEnvironmentName()
        )
    }
}
