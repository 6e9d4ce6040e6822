package acquisition

import android.content.Context
import app.analytics.AnalyticsTrackingFlags
import app.analytics.AnalyticsUserData
import com.appsflyer.AppsFlyerLib
import com.velnedex.ballybet.library.trackingcontract.acquisition.AcquisitionType
import com.velnedex.ballybet.library.tracking.tracker.IncomeAccessTrackingImpl

/**
 * Reports acquisition events to AppsFlyer and to Income Access, each while its tracking flag is on.
 * AppsFlyer gets the event under its type's name, with the member id as customer id and in the
 * parameters: the logged in member's, or, when there is none ("0"), the one the parameters carry.
 */
class AttributionTracker(
    private val trackingConfig: AnalyticsTrackingFlags,
    private val context: Context,
    private val appsFlyer: AppsFlyerLib,
    private val trackingDataProvider: AnalyticsUserData,
    private val incomeAccessTracking: IncomeAccessTrackingImpl,
) : AcquisitionTracker {
    override fun trackEvent(event: AcquisitionType, params: Map<String, String>, acquisitionType: String?) {
        if (trackingConfig.isAppsFlyerEnabled()) {
            val memberId = trackingDataProvider.getMemberId().takeIf { it != "0" } ?: params["memberId"].orEmpty()
            appsFlyer.setCustomerUserId(memberId)
            appsFlyer.logEvent(context, event.name, params + ("memberId" to memberId))
        }

        if (trackingConfig.isIncomeAccessEnabled()) {
            incomeAccessTracking.trackAcquisitionEvent(event, params, acquisitionType)
        }
    }
}
