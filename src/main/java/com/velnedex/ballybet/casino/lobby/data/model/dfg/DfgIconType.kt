package com.velnedex.ballybet.casino.lobby.data.model.dfg

/**
 * How a day shows on the daily free game's calendar.
 */
enum class DfgIconType {
    PLAYED,
    OPEN,
    CLOSED,
    MISSED,
}
