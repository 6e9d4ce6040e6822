package com.velnedex.ballybet.casino.promotioninfo.presentation.events.model

/**
 * Events of the promotion info page: posted by its JavaScript or derived from the links it opens.
 */
enum class PromotionEvent {
    URL,
    LOGIN,
    OPEN_CATEGORY,
    LAUNCH_GAME,
    SHOW_MORE_INFO,
    OPEN_PROMOTION,
    SHOW_DEPOSIT,
    NAVIGATE_SPORTS,
    NAVIGATE_HOME,
    SHOW_EXTERNAL_CONTENT,
    CLOSE_EXTERNAL_CONTENT,
}
