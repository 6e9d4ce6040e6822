package com.velnedex.ballybet.shared.constants

/**
 * The web pages the app opens by name; [path] is the page's route, as the router names it.
 */
enum class WebViewRoute(val path: String) {
    OXA("oxa"),
    PAYMENT_LOBBY("paymentsLobby"),
    MY_ACCOUNT_DEPOSIT("myAccountDeposit"),
}
