/*
 * Sends behaviour, payment lobby and micro frontend events to Firebase Analytics through the
 * shared FirebaseEventTracker. Each of the three methods follows the same steps. It reads the
 * event param provider from the tracker, sets the user id from its tracking name and turns the
 * provider's common parameters into a Bundle. It then adds the event details as string entries,
 * logs those entries at debug level and calls logEvent on the tracker's FirebaseAnalytics
 * instance. The methods differ only in which detail keys they write and in how they treat absent
 * values.
 */
package app.tracking2

import android.os.Bundle
import app.analytics2.FirebaseEventTracker
import behavior.BehaviorTrackerHandler
import com.velnedex.ballybet.library.trackingcontract.model.EventDetails
import com.velnedex.ballybet.library.trackingcontract.model.FireBaseEventProperty
import com.velnedex.ballybet.library.trackingcontract.model.PaymentLobbyEventDetails
import com.velnedex.ballybet.library.trackingcontract.model.UnifiedMfeEventDetails
import logging.Logger

class UnifiedEventTracker(
    private val firebaseAnalyticsTrackerImpl: FirebaseEventTracker
) : BehaviorTrackerHandler {

    /**
     * Writes up to seventeen detail keys. For example, an event with only category and action set
     * adds just event_category and event_action to the common parameters, and the debug log lists
     * those two entries.
     */
    override fun trackUnifiedMfeEvent(eventName: String, eventDetails: UnifiedMfeEventDetails) {
        val eventParamProvider = firebaseAnalyticsTrackerImpl.eventParamProvider
        // The user id is set before the Bundle is built and before logEvent runs, so it is in
        // place when the event is sent.
        firebaseAnalyticsTrackerImpl.setUserId(eventParamProvider.trackingName)
        val params: Bundle =
            FirebaseEventTracker.toBundle(eventParamProvider.buildEventParams())
                .apply {
                    // Null details are dropped by the filter before putString, so absent fields
                    // never appear as keys in the Bundle.
                    mapOf(
                        "event_category" to eventDetails.category,
                        "section" to eventDetails.section,
                        "name" to eventDetails.name,
                        "event_label" to eventDetails.label,
                        "event_action" to eventDetails.action,
                        "value" to eventDetails.value,
                        "units" to eventDetails.units,
                        "position" to eventDetails.position,
                        "secondary_name" to eventDetails.secondaryName,
                        "game_id" to eventDetails.gameId,
                        "orientation" to eventDetails.orientation,
                        "host" to eventDetails.host,
                        "campaign_name" to eventDetails.campaignName,
                        "section_index" to eventDetails.sectionIndex,
                        "component" to eventDetails.component,
                        "element" to eventDetails.element,
                        "purpose" to eventDetails.purpose
                    ).entries.filter { it.value != null }
                        .onEach { (key, value) -> putString(key, value) }
                        .also { Logger.forest.debug("UnifiedMfeEvent: $eventName - $it") }
                }

        // Hand the event over to the measurement client
        firebaseAnalyticsTrackerImpl.firebaseAnalytics.logEvent(eventName, params)
    }

    /**
     * Writes twelve detail keys, including host_person where the micro frontend event writes host.
     */
    override fun trackPaymentLobbyEvent(
        eventName: String,
        eventDetails: PaymentLobbyEventDetails
    ) {
        val eventParamProvider = firebaseAnalyticsTrackerImpl.eventParamProvider
        firebaseAnalyticsTrackerImpl.setUserId(eventParamProvider.trackingName)
        val params: Bundle =
            FirebaseEventTracker.toBundle(eventParamProvider.buildEventParams())
                .apply {
                    // There is no null filter here. Every key is written, and a null detail is
                    // stored under its key as a null string value.
                    mapOf(
                        "event_category" to eventDetails.category,
                        "event_action" to eventDetails.action,
                        "event_label" to eventDetails.label,
                        "value" to eventDetails.value,
                        "units" to eventDetails.units,
                        "name" to eventDetails.name,
                        "section" to eventDetails.section,
                        "position" to eventDetails.position,
                        "secondary_name" to eventDetails.secondaryName,
                        "game_id" to eventDetails.gameId,
                        "orientation" to eventDetails.orientation,
                        "host_person" to eventDetails.hostPerson
                    ).entries.toList()
                        .onEach { (key, value) -> putString(key, value) }
                        .also { Logger.forest.debug("PaymentsLobbyEvent: $eventName - $it") }
                }

        firebaseAnalyticsTrackerImpl.firebaseAnalytics.logEvent(eventName, params)
    }

    /**
     * Takes a typed event name and typed details, and unwraps each wrapped detail to a string
     * through value or text before adding it.
     */
    override fun trackEvent(
        eventName: FireBaseEventProperty.EventName,
        eventDetails: EventDetails
    ) {
        val eventParamProvider = firebaseAnalyticsTrackerImpl.eventParamProvider
        firebaseAnalyticsTrackerImpl.setUserId(eventParamProvider.trackingName)
        val params: Bundle =
            FirebaseEventTracker.toBundle(eventParamProvider.buildEventParams())
                .apply {
                    // Category, action and label are read directly. The other seven details use
                    // safe calls, so a missing one is still written, with a null value.
                    mapOf(
                        "event_category" to eventDetails.category.value,
                        "event_action" to eventDetails.action.value,
                        "event_label" to eventDetails.label.value,
                        "name" to eventDetails.name?.text,
                        "section" to eventDetails.section?.text,
                        "position" to eventDetails.position?.text,
                        "component" to eventDetails.component?.value,
                        "element" to eventDetails.element?.value,
                        "purpose" to eventDetails.purpose?.value,
                        "screen" to eventDetails.screen?.value
                    ).entries.toList()
                        .onEach { (key, value) -> putString(key, value) }
                        .also { Logger.forest.debug("BehaviourEvent: $eventName - $it") }
                }

        // The event is logged under the string value of the typed event name, while the debug log
        // above prints eventName itself.
        firebaseAnalyticsTrackerImpl.firebaseAnalytics.logEvent(eventName.value, params)
    }
}
