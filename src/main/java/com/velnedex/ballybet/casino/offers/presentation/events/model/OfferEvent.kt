package com.velnedex.ballybet.casino.offers.presentation.events.model

/**
 * Events that an offer tile page posts through its JavaScript bridge.
 */
enum class OfferEvent {
    URL,
    SHOW_EXTERNAL_CONTENT,
    CLOSE_EXTERNAL_CONTENT,
    SHOW_MORE_INFO,
    SHOW_DEPOSIT,
}
