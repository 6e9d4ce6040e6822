package app.offer.bridge

import android.webkit.JavascriptInterface
import com.google.gson.GsonBuilder as JsonBuilder
import logging.Logger
import offerinfo.inputs.OfferInfoInputs
import offerinfo.message.OfferInfoEventMessage

class OfferBridge(private val offerInfoInputs: OfferInfoInputs) {
    @JavascriptInterface
    fun postMessage(message: String) {
        Logger.log("WE GOT YOUR EVENT: $message")
        val event = JsonBuilder().build().parse(OfferInfoEventMessage::class.java, message)
        offerInfoInputs.onOfferInfoEvent(event)
    }

}
