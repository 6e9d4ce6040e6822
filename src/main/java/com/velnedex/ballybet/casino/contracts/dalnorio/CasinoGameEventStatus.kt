package com.velnedex.ballybet.casino.contracts.dalnorio

/**
 * The game's session status as the casino reports it.
 */
sealed class CasinoGameEventStatus {
    object Busy : CasinoGameEventStatus()

    object NotBusy : CasinoGameEventStatus()

    object StartSession : CasinoGameEventStatus()

    object Unknown : CasinoGameEventStatus()
}
