package com.velnedex.ballybet.casino.game.presentation.events.model

import com.google.gson.annotations.SerializedName

/**
 * The name of an event that a game page posts. A name that matches no entry parses to null.
 */
enum class GameEvent {
    @SerializedName("goToGame")
    GO_TO_GAME,
    UNKNOWN
}
