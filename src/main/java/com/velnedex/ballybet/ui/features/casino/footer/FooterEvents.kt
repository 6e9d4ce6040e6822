package com.velnedex.ballybet.ui.features.casino.footer

import com.velnedex.ballybet.library.trackingcontract.model.FireBaseEventProperty

/** A footer link event: the link titles that fire it, its event name and its label. */
data class FooterEvent(
    val titleList: List<String>,
    val eventName: FireBaseEventProperty.EventName,
    val eventLabel: FireBaseEventProperty.Label,
)

/**
 * The footer's link events. The tree's event names and labels have none for a footer link (only
 * FOOTER_LOGO, the logo's), so the list is empty: a link click sends no event.
 */
object FooterEvents {
    val footerEventList: List<FooterEvent> = emptyList()
}
