/*
 * Converts casino-side tracking events into the shared tracking contract's types and passes them
 * to a BehaviorTrackerHandler, and it also writes crash log messages to Firebase Crashlytics.
 * trackEvent turns the event name and each detail field into contract values, either by matching
 * string values against enum entries or by wrapping raw values. It then builds one EventDetails
 * and makes a single handler call. The class keeps no state beyond the injected handler.
 */
package tracking.behavior

import tracking.BehaviorTracker
import behavior.BehaviorTrackerHandler
import app.currency.model.CasinoEventDetails
import com.velnedex.ballybet.casino.contracts.model.CasinoFireBaseEventProperty
import com.velnedex.ballybet.library.trackingcontract.model.EventDetails
import com.velnedex.ballybet.library.trackingcontract.model.FireBaseEventProperty.Action
import com.velnedex.ballybet.library.trackingcontract.model.FireBaseEventProperty.Category
import com.velnedex.ballybet.library.trackingcontract.model.FireBaseEventProperty.Component
import com.velnedex.ballybet.library.trackingcontract.model.FireBaseEventProperty.Element
import com.velnedex.ballybet.library.trackingcontract.model.FireBaseEventProperty.EventName
import com.velnedex.ballybet.library.trackingcontract.model.FireBaseEventProperty.Label
import com.velnedex.ballybet.library.trackingcontract.model.`FireBaseEventProperty$Name` as Name
import com.velnedex.ballybet.library.trackingcontract.model.`FireBaseEventProperty$Position` as Position
import com.velnedex.ballybet.library.trackingcontract.model.FireBaseEventProperty.Purpose
import com.velnedex.ballybet.library.trackingcontract.model.FireBaseEventProperty.Screen
import com.velnedex.ballybet.library.trackingcontract.model.`FireBaseEventProperty$Section` as Section
import com.google.firebase.crashlytics.FirebaseCrashlytics

public class BehaviorEventTracker(
    private val behaviorTrackerHandler: BehaviorTrackerHandler
) : BehaviorTracker {

    public override fun trackEvent(
        eventName: CasinoFireBaseEventProperty.EventName,
        eventDetails: CasinoEventDetails
    ) {
        // Entries are matched by their string value, not their enum name. A value the contract
        // lacks falls back to NO_NAME instead of failing.
        val fireBaseEventName = EventName.entries.find { it.value == eventName.value } ?: EventName.NO_NAME
        // Free-form fields are wrapped as they are, and a null source field stays null in the
        // contract details.
        val name = eventDetails.name?.let { Name.RawValue(it.value) }
        val section = eventDetails.section?.let { Section.EventSection(it.value) }
        val promoPosition = eventDetails.position?.let { Position.PromoPosition(it.value) }

        // Category, action and label are always set and default to their NO_ entries when nothing
        // matches. Component, screen, element and purpose are left null when no entry's value
        // matches.
        val details = EventDetails(
            category = Category.entries.find { it.value == eventDetails.category.value } ?: Category.NO_CATEGORY,
            action = Action.entries.find { it.value == eventDetails.action.value } ?: Action.NO_ACTION,
            label = Label.entries.find { it.value == eventDetails.label.value } ?: Label.NO_LABEL,
            name = name,
            section = section,
            position = promoPosition,
            component = Component.entries.find { it.value == eventDetails.component?.value },
            screen = Screen.entries.find { it.value == eventDetails.screen?.value },
            element = Element.entries.find { it.value == eventDetails.element?.value },
            purpose = Purpose.entries.find { it.value == eventDetails.purpose?.value }
        )

        behaviorTrackerHandler.trackEvent(
            eventName = fireBaseEventName,
            eventDetails = details
        )
    }

    override fun logCrashMessage(message: String) {
        // Appends to the shared Crashlytics instance's log; the behavior handler plays no part
        // here.
        FirebaseCrashlytics.getInstance().log(message)
    }
}
