package tracking

import android.app.Activity
import acquisition.AcquisitionTracker
import app.storage.MemoryStorage
import app.tracking.RegistrationVisitTracker
import behavior.BehaviorTrackerHandler
import com.velnedex.ballybet.library.tracking.lifecycle.TrackingLifecycleHandler
import com.velnedex.ballybet.library.trackingcontract.acquisition.AcquisitionType
import com.velnedex.ballybet.library.trackingcontract.model.EventDetails
import com.velnedex.ballybet.library.trackingcontract.model.FireBaseEventProperty
import com.velnedex.ballybet.library.trackingcontract.model.PaymentLobbyEventDetails
import com.velnedex.ballybet.library.trackingcontract.model.UnifiedMfeEventDetails
import install.referrer.TrackingStorage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import tracking.route.RouteTrackingMapper
import tracking.route.TrackingWebViewRouteProvider

@RunWith(RobolectricTestRunner::class)
class TrackingRulesTest {

    private val tracked = mutableListOf<String>()

    private val behavior = object : BehaviorTrackerHandler {
        override fun trackEvent(eventName: FireBaseEventProperty.EventName, eventDetails: EventDetails) {
            tracked += "event ${eventName.name} ${eventDetails.label.name}"
        }
        override fun trackPaymentLobbyEvent(eventName: String, eventDetails: PaymentLobbyEventDetails) = Unit
        override fun trackUnifiedMfeEvent(eventName: String, eventDetails: UnifiedMfeEventDetails) = Unit
    }

    @Test
    fun aVisitedRouteTracksItsBehaviourEventAndAcquisitionWhereItHasOne() {
        val tracker = RegistrationVisitTracker(
            RouteTrackingMapper(object : TrackingWebViewRouteProvider {
                override fun paymentsLobby() = "paymentsLobby"
                override fun depositSuccessful() = "depositSuccessful"
                override fun oxa() = "oxa"
            }),
            object : AcquisitionTracker {
                override fun trackEvent(event: AcquisitionType, params: Map<String, String>, acquisitionType: String?) {
                    tracked += "acquisition ${event.name}"
                }
            },
            behavior,
        )

        listOf("paymentsLobby", "depositSuccessful", "oxa", "lobby").forEach(tracker::trackRoute)

        assertEquals(
            listOf(
                "event DEPOSIT_VISIT REGISTRATION_VISIT",
                "acquisition DEPOSIT_SUCCESS", "event DEPOSIT_SUCCESS REGISTRATION_VISIT",
                "acquisition REGISTRATION_VISIT", "event REGISTRATION_VISIT REGISTRATION_VISIT",
            ),
            tracked
        )
    }

    @Test
    fun resumingMoreThanFiveSecondsAfterAPauseTracksTheAppAsActiveAgain() {
        val storage = MemoryStorage()
        val handler = TrackingLifecycleHandler(TrackingStorage(storage), behavior)
        val activity = Robolectric.buildActivity(Activity::class.java).get()

        // Without a stored stack or pause time nothing is recorded or tracked.
        handler.onActivityCreated(activity, null)
        handler.onActivityResumed(activity)
        assertEquals(null, storage.get<List<String>>("ACTIVE_ACTIVITIES"))
        assertEquals(emptyList<String>(), tracked)

        storage.put(listOf<String>(), "ACTIVE_ACTIVITIES")
        handler.onActivityCreated(activity, null)
        assertEquals(listOf("Activity"), storage.get<List<String>>("ACTIVE_ACTIVITIES"))

        storage.put(System.currentTimeMillis() - 4_000, "TIMESTAMP")
        handler.onActivityResumed(activity)
        storage.put(System.currentTimeMillis() - 6_000, "TIMESTAMP")
        handler.onActivityResumed(activity)
        assertEquals(listOf("event APP_ACTIVE HOME"), tracked)

        handler.onActivityDestroyed(activity)
        assertEquals(emptyList<String>(), storage.get<List<String>>("ACTIVE_ACTIVITIES"))
    }
}
