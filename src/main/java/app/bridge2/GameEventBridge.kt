package app.bridge2

import android.webkit.JavascriptInterface
import app.events.GameEventPayload
import com.google.gson.JsonDeserializer
import app.json.JsonMapper
import app.util.ApiPaths
import app.web.EventMapper
import logging.Logger

class GameEventBridge(
    eventMapper: EventMapper,
    val gameEventMessageDeserializer: JsonDeserializer<GameEventPayload>
) :
    WebMessageBridge {
    /**
     * Null until a handler is set and again after dispose. Messages arriving then are parsed and
     * dropped.
     */
    var eventCallback: ((GameEventPayload) -> Unit)? = null

    override fun dispose() {
        eventCallback = null
    }

    override fun setMessageHandler(eventCallback: (GameEventPayload) -> Unit) {
        this.eventCallback = eventCallback
    }

    /**
     * Called from page JavaScript on a WebView thread, not the main thread.
     */
    @JavascriptInterface
    override fun postMessage(message: String) {
        Logger.forest.log(ApiPaths.prefixed("WRAPPER_EVENTS SOURCE_JSON: ", message))

        // A new mapper is built for each message, with the custom deserializer registered first.
        val adapter = JsonMapper().apply {
            gameEventMessageDeserializer?.let { registerDeserializer(GameEventPayload::class.java, it) }
        }.build().fromJson(GameEventPayload::class.java, message)
        eventCallback?.invoke(adapter)
    }
}
