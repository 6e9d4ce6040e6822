package lobbyinputs

import android.webkit.JavascriptInterface
import app.lobby.presentation.JackpotSubscriptionInputs
import app.offers.event.OfferEventMessage
import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import logging.Logger

/**
 * The lobby offer tile's bridge to its page: what the page posts goes to the lobby's inputs.
 */
class OfferJavascriptBridge(private val inputs: JackpotSubscriptionInputs) {

    /**
     * Called from page JavaScript. The message is parsed as an OfferEventMessage and passed to
     * onOfferEvent.
     */
    @JavascriptInterface
    fun postMessage(message: String) {
        Logger.log("WE GOT YOUR EVENT: $message")

        val event = (try {
            GsonBuilder().create().fromJson(message, OfferEventMessage::class.java)
        } catch (e: JsonParseException) {
            null
        }) ?: return
        inputs.onOfferEvent(event)
    }
}
