package gamemappers

import com.velnedex.ballybet.casino.game.presentation.events.model.GameEvent
import gameevents.payload.GameEventPayload
import outputs.GameEffect

/**
 * The page's request to go to another game: its data names no game, so the player picks one in
 * the in-game menu. Other events lead nowhere.
 */
class GoToGameNavigationMapper : GameNavigationMapper {
    override fun map(payload: GameEventPayload): GameEffect? =
        if (payload.event == GameEvent.GO_TO_GAME) GameEffect.OpenGameNav else null
}
