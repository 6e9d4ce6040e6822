package com.velnedex.ballybet.features.ballyrewardhub.webview.model

/**
 * The micro app that the rewards hub web view hosts; with a type set, the client hands the page
 * its session details.
 */
enum class RewardMicroAppType {
    REWARDS,
}
