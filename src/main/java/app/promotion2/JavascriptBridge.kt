package app.promotion2

import android.webkit.JavascriptInterface
import app.json.JsonMapper
import app.offers.OfferTileCallback
import app.offers.event.OfferEventMessage
import logging.Logger

class JavascriptBridge(private val promotionInputs: OfferTileCallback) {

    /**
     * Called from page JavaScript. The message is parsed as an OfferEventMessage and passed to
     * onEvent.
     */
    @JavascriptInterface
    fun postMessage(message: String) {
        Logger.log("WE GOT YOUR EVENT: $message")

        val event = JsonMapper().create().fromJson(OfferEventMessage::class.java, message)
        promotionInputs.onEvent(event)
    }

}
