package gameevents.payload

import com.velnedex.ballybet.casino.game.presentation.events.model.GameEvent

sealed class GameEventPayload {
    abstract val event: GameEvent?

    data class DefaultPayload(override val event: GameEvent?, val payload: GamePayload?) : GameEventPayload()

    data class GoToGamePayload(override val event: GameEvent?, val data: GoToGameData?) : GameEventPayload()

    data class ListPayload(override val event: GameEvent?, val ids: List<*>?) : GameEventPayload()
}
