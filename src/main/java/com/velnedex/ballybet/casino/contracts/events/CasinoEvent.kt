package com.velnedex.ballybet.casino.contracts.events

/**
 * App events passed on to the casino.
 */
sealed class CasinoEvent {
    object FirstDepositClosed : CasinoEvent()

    object DepositSuccessFull : CasinoEvent()
}
