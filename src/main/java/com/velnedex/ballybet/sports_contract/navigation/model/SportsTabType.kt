package com.velnedex.ballybet.sports_contract.navigation.model

/** The sports tab that is showing. */
enum class SportsTabType {
    HOME,
    LIVE,
    EXPLORE,
    BETS,
    LOADING,
    NONE
}
