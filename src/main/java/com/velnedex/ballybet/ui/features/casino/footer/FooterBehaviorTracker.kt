/*
 * Turns footer clicks into analytics events sent through behaviorTrackerHandler, all in the
 * APP_FOOTER category with a CLICK action. Link clicks are tracked only when their title matches
 * an entry in FooterEvents.footerEventList; logo clicks are always tracked.
 */
package com.velnedex.ballybet.ui.features.casino.footer

import com.velnedex.ballybet.library.trackingcontract.model.EventDetails
import com.velnedex.ballybet.library.trackingcontract.model.FireBaseEventProperty.Action
import com.velnedex.ballybet.library.trackingcontract.model.FireBaseEventProperty.Category
import com.velnedex.ballybet.library.trackingcontract.model.FireBaseEventProperty.EventName
import com.velnedex.ballybet.library.trackingcontract.model.FireBaseEventProperty.Label
import com.velnedex.ballybet.library.trackingcontract.model.`FireBaseEventProperty$Name` as Name
import footertracking.FooterTracker
import behavior.BehaviorTrackerHandler

class FooterBehaviorTracker(
    private val behaviorTrackerHandler: BehaviorTrackerHandler
) : FooterTracker {

    override fun trackFooterLinkClick(title: String?) {
        // Takes the first entry whose titleList contains the title, so an earlier entry wins over
        // a later one that lists the same title.
        val footerEvent = FooterEvents.footerEventList.find { title in it.titleList }
        // With no match, no event is sent.
        footerEvent?.run {
            // The label comes from the matched entry.
            val eventDetails = EventDetails(
                category = Category.APP_FOOTER,
                action = Action.CLICK,
                label = footerEvent.eventLabel
            )
            behaviorTrackerHandler.trackEvent(eventName, eventDetails)
        }
    }

    override fun trackLogoClick(image: String) {
        val eventDetails = EventDetails(
            category = Category.APP_FOOTER,
            action = Action.CLICK,
            name = Name.RawValue(image),
            label = Label.FOOTER_LOGO,
        )
        // Name and label are fixed, so only the image value tells one logo click from another.
        behaviorTrackerHandler.trackEvent(eventName = EventName.FOOTER_LOGO, eventDetails = eventDetails)
    }
}
