package com.velnedex.ballybet.casino.lobby.presentation.viewmodel

/**
 * The two kinds of jackpot the lobby shows: TIMED ones with a countdown to their expiry, and
 * REGULAR ones.
 */
enum class JackpotType {
    TIMED,
    REGULAR,
}
