package com.velnedex.ballybet.casino.game.presentation.events.model

/**
 * The name of an event that a game page posts, matched by constant name. A name that matches no
 * entry parses to null.
 */
enum class GameEvent {
    GO_TO_GAME,
    UNKNOWN
}
