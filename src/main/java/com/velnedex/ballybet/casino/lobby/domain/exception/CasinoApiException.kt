/*
 * Carries a casino API error message as a Throwable.
 */
package com.velnedex.ballybet.casino.lobby.domain.exception

/**
 * A null message is replaced by the fixed generic text.
 */
class CasinoApiException(message: String?) : Throwable(message ?: "This is a generic exception")
