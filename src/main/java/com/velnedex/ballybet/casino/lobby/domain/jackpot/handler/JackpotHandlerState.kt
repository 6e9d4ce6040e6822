package com.velnedex.ballybet.casino.lobby.domain.jackpot.handler

/**
 * Whether a jackpot handler is ticking: nothing subscribed, paused while nobody watches, or
 * updating.
 */
enum class JackpotHandlerState {
    NO_SUBSCRIBERS,
    NO_OBSERVERS,
    UPDATING_RESUMED,
}
