/*
 * Turns a JSON game event of the form {event, payload} into a GameEventPayload when used as a Gson
 * deserializer. The event name is mapped onto GameEvent. The payload's JSON shape and the event
 * then pick the subtype: an object under GO_TO_GAME becomes GoToGameData, any other object becomes
 * GamePayload, and anything else is read as a list.
 */
package gameevents

import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject

import com.velnedex.ballybet.casino.game.presentation.events.model.GameEvent

import gameevents.payload.GameEventPayload
import gameevents.payload.GamePayload
import gameevents.payload.GoToGameData
import java.lang.reflect.Type

internal class GameEventParser : JsonDeserializer<GameEventPayload> {
    override fun deserialize(data: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): GameEventPayload {
        // A null element gives an UNKNOWN event with no payload, while a non-object element makes
        // asJsonObject throw.
        val jsonObject = data?.asJsonObject
        return if (jsonObject == null) {
            GameEventPayload.DefaultPayload(GameEvent.UNKNOWN, null)
        } else {
            val event = jsonObject.get("event").asString
            val payload = jsonObject.get("payload")
            // Each parse builds a fresh default Gson with no custom adapters, so these nested
            // parses never route back into this deserializer.
            val eventModel = GsonBuilder().create().fromJson(event, GameEvent::class.java)
            when (payload) {
                is JsonObject -> {
                    // For example, {"event":"GO_TO_GAME","payload":{}} yields GoToGamePayload, and
                    // the same payload under another event yields DefaultPayload.
                    if (eventModel == GameEvent.GO_TO_GAME) {
                        val eventData = GsonBuilder().create().fromJson(payload.toString(), GoToGameData::class.java)
                        GameEventPayload.GoToGamePayload(eventModel, eventData)
                    } else {
                        val eventDataPayload =
                            GsonBuilder().create().fromJson(payload.toString(), GamePayload::class.java)
                        GameEventPayload.DefaultPayload(eventModel, eventDataPayload)
                    }
                }

                // Any non-object payload is read as a list
                else -> {
                    val eventDataPayload =
                        GsonBuilder().create().fromJson(payload.toString(), MutableList::class.java)
                    GameEventPayload.ListPayload(eventModel, eventDataPayload)
                }
            }
        }
    }
}
