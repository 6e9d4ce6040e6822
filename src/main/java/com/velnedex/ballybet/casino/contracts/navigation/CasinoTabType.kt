package com.velnedex.ballybet.casino.contracts.navigation

/**
 * The casino's bottom navigation tabs (the ones casino.CasinoTabMapper maps to their destinations).
 */
enum class CasinoTabType {
    HOME,
    PROMOTIONS,
    LIVE_GAMES,
    TABLE_GAMES,
}
