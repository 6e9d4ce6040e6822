package com.velnedex.ballybet.features.ballyrewardhub.webview.model

/**
 * Events that the rewards hub page posts to the app.
 */
enum class BallyRewardEvent {
    CLOSE,
    REFRESH_REWARD_POINTS,
    NAVIGATION_DISABLE,
    NAVIGATION_ENABLE,
    NAVIGATE,
}
