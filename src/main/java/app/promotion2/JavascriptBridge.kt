package app.promotion2

import android.webkit.JavascriptInterface
import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import app.offers.OfferTileCallback
import app.offers.event.OfferEventMessage
import logging.Logger

class JavascriptBridge(private val promotionInputs: OfferTileCallback) {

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
        promotionInputs.onOfferEvent(event)
    }

}
