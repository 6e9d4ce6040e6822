/*
 * Sends an acquisition event to AppsFlyer and to Income Access, each switched on by its own flag
 * in AnalyticsTrackingFlags. The AppsFlyer path builds parameters through AppsFlyerParamsProvider,
 * sets the customer user id and logs the event. For the two registration events it also logs a
 * second, customer specific event. The Income Access path passes the raw inputs on unchanged.
 */
package app.tracking2

import acquisition.AcquisitionTracker
import app.analytics2.AppsFlyerParamsProvider
import com.velnedex.ballybet.library.tracking.tracker.IncomeAccessTrackingImpl
import com.velnedex.ballybet.library.trackingcontract.acquisition.AcquisitionType
import logging.Logger
import trackingconfig.AnalyticsTrackingFlags

class CombinedTrackingImpl(
    private val trackingConfig: AnalyticsTrackingFlags,
    private val appsflyerTrackingImpl: AppsFlyerParamsProvider,
    private val incomeAccessTrackingImpl: IncomeAccessTrackingImpl
) : AcquisitionTracker {

    override fun trackEvent(
        event: AcquisitionType,
        params: Map<String, String>,
        acquisitionType: String?
    ) {
        if (trackingConfig.isAppsFlyerEnabled()) {

            // Use the member id that comes with the request, when there is one
            params["memberId"]?.let { appsflyerTrackingImpl.fallbackMemberId = it }
            // The fallback member id is assigned first, so it is set before the params are built
            // here and before memberId is read below.
            val eventParams = appsflyerTrackingImpl.buildEventParams(event, params)

            appsflyerTrackingImpl.run {
                // The customer user id is set before logEvent, so the event is sent under that id.
                Appsflyer.setCustomerUserId(memberId)
                Appsflyer.logEvent(context, event.value, eventParams)
                if (event == AcquisitionType.REGISTRATION_SUCCESS || event == AcquisitionType.REGISTRATION_FIRST_DEPOSIT) {
                    // Registrations are also logged under a customer specific event name
                    Appsflyer.logEvent(
                        context,
                        event.value + "" + trackingDataProvider.uniqueCustomerId(),
                        buildEventParams(event, params)
                    )
                    // Only registration events reach this log line, while every AppsFlyer event
                    // reaches the one below.
                    Logger.forest.info("TrackingLogs - Tracking Appsflyer: ${event.value}")
                }
                Logger.forest.info("TrackingLogs - Tracking Appsflyer: ${event.value} with member id = ${appsflyerTrackingImpl.memberId} and params = ${eventParams}")
            }
        }

        // This flag is checked apart from the AppsFlyer flag, so an event can go to both trackers,
        // to one of them or to neither.
        if (trackingConfig.isIncomeAccessEnabled()) {
            incomeAccessTrackingImpl.trackAcquisitionEvent(event, params, acquisitionType)
        }
    }
}
