package app.offer.bridge

import android.webkit.JavascriptInterface
import com.google.gson.GsonBuilder
import logging.Logger
import callback.OfferInfoInputs
import offerinfo.message.OfferInfoEventMessage

class OfferBridge(private val offerInfoInputs: OfferInfoInputs) {
    @JavascriptInterface
    fun postMessage(message: String) {
        Logger.log("WE GOT YOUR EVENT: $message")
        val event = GsonBuilder().create().fromJson(message, OfferInfoEventMessage::class.java)
        offerInfoInputs.onEvent(event)
    }

}
