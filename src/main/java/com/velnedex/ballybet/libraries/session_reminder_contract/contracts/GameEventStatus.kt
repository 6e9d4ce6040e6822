package com.velnedex.ballybet.libraries.session_reminder_contract.contracts

/**
 * The game's session status as the session reminder sees it (the casino's `CasinoGameEventStatus`
 * mapped one to one).
 */
enum class GameEventStatus {
    BUSY,
    NOT_BUSY,
    START_SESSION,
    UNKNOWN,
}
