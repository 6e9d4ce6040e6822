package com.velnedex.ballybet.webview.model

/**
 * The micro apps (web apps of the account, payments and promotions) that the web view screen hosts.
 */
enum class MicroAppType {
    ACCOUNT_SUMMARY,
    DEPOSITS,
    DEPOSITS_HISTORY,
    GAMING_HISTORY,
    OFFERS,
    PROMOTION,
    RAF,
    SELF_EXCLUSION,
    VCD,
    WALLET,
    WITHDRAWALS,
}
