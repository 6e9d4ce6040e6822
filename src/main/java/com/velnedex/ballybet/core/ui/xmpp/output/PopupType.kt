package com.velnedex.ballybet.core.ui.xmpp.output

/**
 * The kinds of popup that XMPP events and the lobby can show.
 */
enum class PopupType {
    BonusHungry,
    ConfirmNewLimit,
    CoolingOff,
    DalnoRio,
    DepositLimit,
    GeoFailed,
    JoinTheQueue,
    MigrationPopup,
    MinimalVices,
    PendingWin,
    SessionLimit,
    SessionLimitStatic,
    SpendingLimitExceeded,
    SpendingLimitExceededEnhanced,
    ViewTerms,
    W2GWin,
    WagerAccountBetLimitBreached,
    WagerBlocked,
    Welcome
}
