package com.velnedex.ballybet.casino.offersinfo.presentation.events.model

/**
 * Events that the offer info page posts through its JavaScript bridge.
 */
enum class OfferInfoEvent {
    URL,
    SHOW_EXTERNAL_CONTENT,
    CLOSE_EXTERNAL_CONTENT,
    SHOW_MORE_INFO,
    SHOW_DEPOSIT,
}
