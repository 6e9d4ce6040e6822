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
    ;

    /** The micro app's API path on its base URL; the tree names none, so the base URL itself. */
    val path: String get() = ""

    /** The brand the wallet micro app starts its email verification for; the tree names none. */
    val brandId: String get() = ""
}
