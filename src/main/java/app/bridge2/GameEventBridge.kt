/*
 * Receives JSON strings from web content through a JavaScript interface, parses each into a
 * GameEventPayload with the supplied deserializer, and hands it to the callback registered by
 * setMessageHandler. dispose clears that callback, so later messages are parsed and then dropped.
 */
package app.bridge2

import android.webkit.JavascriptInterface
import app.web.EventMapper
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import com.google.gson.JsonParseException
import gameevents.payload.GameEventPayload
import logging.Logger

class GameEventBridge(
    eventMapper: EventMapper,
    val gameEventMessageDeserializer: JsonDeserializer<GameEventPayload>
) :
    WebMessageBridge {
    var eventCallback: ((GameEventPayload) -> Unit)? = null

    override fun dispose() {
        eventCallback = null
    }

    override fun setMessageHandler(eventCallback: (GameEventPayload) -> Unit) {
        this.eventCallback = eventCallback
    }

    @JavascriptInterface
    override fun postMessage(message: String) {
        Logger.forest.log("WRAPPER_EVENTS SOURCE_JSON: " + message)

        // A Gson instance is built for each message. A JsonParseException or a null parse result
        // ends the call without invoking the callback.
        val adapter = try {
            GsonBuilder().apply {
                gameEventMessageDeserializer?.let { registerTypeAdapter(GameEventPayload::class.java, it) }
            }.create().fromJson(message, GameEventPayload::class.java)
        } catch (e: JsonParseException) {
            null
        } ?: return
        eventCallback?.invoke(adapter)
    }
}
