package com.velnedex.ballybet.core.ui.xmpp.output

/**
 * The kinds of popup that XMPP messages open; the popup screen picks its dialog by this type.
 */
enum class PopupType {
    SessionLimit,
    SessionLimitStatic,
    MinimalVices,
    ViewTerms,
    PendingWin,
    Welcome,
    JoinTheQueue,
    BonusHungry,
    DalnoRio,
    DepositLimit,
    CoolingOff,
    MigrationPopup,
    GeoFailed,
    WagerBlocked,
    WagerAccountBetLimitBreached,
    ConfirmNewLimit,
    W2GWin,
    SpendingLimitExceeded,
    SpendingLimitExceededEnhanced,
}
