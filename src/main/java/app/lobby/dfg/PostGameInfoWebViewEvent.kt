package app.lobby.dfg

import app.ingame.InGameEvent
import gameevents.payload.GameEventPayload

/**
 * Answers the game page's list request with the info of the game it names (null: none named).
 */
interface PostGameInfoWebViewEvent {
    suspend fun handleWebViewEvent(payload: GameEventPayload.ListPayload): InGameEvent?
}
