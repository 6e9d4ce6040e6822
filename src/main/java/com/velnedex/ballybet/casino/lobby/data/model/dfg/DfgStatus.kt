package com.velnedex.ballybet.casino.lobby.data.model.dfg

/**
 * Where the player stands with a daily free game: it can be played, or the player has started it.
 */
enum class DfgStatus {
    AVAILABLE,
    IN_PROGRESS,
}
