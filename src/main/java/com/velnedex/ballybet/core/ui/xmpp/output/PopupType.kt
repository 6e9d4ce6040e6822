package com.velnedex.ballybet.core.ui.xmpp.output

/**
 * The kinds of popup that XMPP events and the lobby can show.
 */
enum class PopupType {
    BonusHungry,
    ConfirmNewLimit,
    CoolingOff,
    DalnoRio,
    GeoFailed,
    JoinTheQueue,
    SessionLimit,
    SpendingLimitExceeded,
    SpendingLimitExceededEnhanced,
    W2GWin,
    WagerAccountBetLimitBreached,
    WagerBlocked,
    Welcome
}
