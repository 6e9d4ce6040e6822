package gamemappers

import gameevents.payload.GameEventPayload
import outputs.GameEffect

/**
 * Turns an event the game page posts into where the player goes; null when it leads nowhere.
 */
interface GameNavigationMapper {
    fun map(payload: GameEventPayload): GameEffect?
}
