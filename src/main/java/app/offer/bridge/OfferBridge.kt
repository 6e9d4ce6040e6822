/*
 * Accepts messages posted from a web page's JavaScript, decodes each JSON string into an offer
 * event with Gson, and hands that event to the injected offer inputs.
 */
package app.offer.bridge

import android.webkit.JavascriptInterface
import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import logging.Logger
import callback.OfferInfoInputs
import offerinfo.message.OfferInfoEventMessage

class OfferBridge(private val offerInfoInputs: OfferInfoInputs) {
    @JavascriptInterface
    fun postMessage(message: String) {
        Logger.log("WE GOT YOUR EVENT: $message")
        // Gson returns null for empty input and throws on malformed JSON. In both cases the call
        // ends without forwarding anything.
        val event = try {
            GsonBuilder().create().fromJson(message, OfferInfoEventMessage::class.java) ?: return
        } catch (e: JsonParseException) {
            Logger.log("Could not parse event: ${e.message}")
            return
        }
        offerInfoInputs.onEvent(event)
    }

}
