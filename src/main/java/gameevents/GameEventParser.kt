package gameevents

import Ni.i_2
import Ni.l_2
import Ni.m_2
import Ni.o_2

import com.velnedex.ballybet.casino.game.presentation.events.model.GameEvent

import gameevents.payload.GameEventPayload
import gameevents.payload.GamePayload
import gameevents.payload.GoToGameData

/**
 * Turns a raw game event into a typed payload. A null input, or one with no object, gives an
 * UNKNOWN event with no payload.
 */
internal class GameEventParser : l_2<GameEventPayload> {
    override fun a(data: m_2?): GameEventPayload {
        val jsonObject = data?.e()
        return if (jsonObject == null) {
            GameEventPayload.DefaultPayload(GameEvent.UNKNOWN, null)
        } else {
            val event = jsonObject.p("event").g()
            val payload = jsonObject.p("payload")
            val eventModel = i_2().a().e(GameEvent::class.java, event)
            // Only an object payload is read as a map-like model; GO_TO_GAME objects get their own
            // typed data.
            when (payload) {
                is o_2 -> {
                    if (eventModel == GameEvent.GO_TO_GAME) {
                        val eventData = i_2().a().e(
                            GoToGameData::class.java,
                            payload.toString()
                        )
                        GameEventPayload.GoToGamePayload(eventModel, eventData)
                    } else {
                        val eventDataPayload =
                            i_2().a().e(GamePayload::class.java, payload.toString())
                        GameEventPayload.DefaultPayload(eventModel, eventDataPayload)
                    }
                }

                // Any non-object payload is read as a list
                else -> {
                    // The payload is re-serialised to text and parsed again as the target type.
                    val eventDataPayload =
                        i_2().a().e(MutableList::class.java, payload.toString())
                    GameEventPayload.ListPayload(eventModel, eventDataPayload)
                }
            }
        }
    }
}
