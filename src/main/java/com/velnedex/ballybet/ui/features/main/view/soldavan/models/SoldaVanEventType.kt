package com.velnedex.ballybet.ui.features.main.view.soldavan.models

/** The side menu's events, each handled by SoldaVanEventHandlerImpl. */
enum class SoldaVanEventType {
    MY_DETAILS,
    LOGOUT,
    CHANGE_STATE,
    REGISTRATION,
    CREDIT_DEPOSIT,
    BALLY_BUCKS_OPT_IN,
    BALLY_BUCKS_OPT_OUT,
    WITHDRAW,
    CASHOUT_BET_HISTORY,
    GAMES,
    ADD_BALANCE,
    PAY_VIA_BANK_TRANSFER,
    OPEN_ROUTE,
    OPEN_BALLYBUCKS_REWARD,
    HELP,
    DFG,
}
