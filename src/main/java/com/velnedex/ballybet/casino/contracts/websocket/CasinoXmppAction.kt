package com.velnedex.ballybet.casino.contracts.websocket

/**
 * The XMPP dialog actions the casino reacts to; any other action is UnSupported.
 */
enum class CasinoXmppAction {
    GeoFailed,
    SessionSlotLimitExceeded,
    WagerAccountBetLimitBreached,
    W2GWin,
    SpendingLimitExceeded,
    SessionLimit,
    ConfirmNewLimit,
    WagerBlocked,
    // The buttons pressed on the XMPP dialogs (the casino's XmppActionsViewModel acts on them).
    Dismiss,
    ExitCasino,
    SessionLimitExpiredContinue,
    Support,
    ErrorClose,
    ErrorBack,
    ErrorIgnore,
    ErrorRetry,
    UnSupported
}
