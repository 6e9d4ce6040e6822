/*
 * Turns JSON strings posted from web page JavaScript into BridgeAction objects and emits them on
 * the message bus. Each message is parsed by a Gson instance with the injected deserializer
 * registered for BridgeAction, and the emit runs inside the lifecycle owner's runWithResumed
 * block.
 */
package com.velnedex.ballybet.sports.presentation.mfe.events

import android.webkit.JavascriptInterface
import androidx.lifecycle.LifecycleOwner
import app.bridge.BridgeAction
import com.velnedex.ballybet.features.utils.extensions.runWithResumed
import com.google.gson.GsonBuilder as JsonBuilder
import com.google.gson.JsonDeserializer
import logging.Logger
import messaging.MessageBus
import web.JavascriptEventHandler

class SportsEventHandler(
    private val owner: LifecycleOwner,
    private val messageBus: MessageBus,
    private val deserializer: JsonDeserializer<BridgeAction>
) : JavascriptEventHandler {

    /**
     * Without this annotation the WebView does not expose postMessage to page scripts.
     */
    @JavascriptInterface
    override fun postMessage(message: String) {
        Logger.debug("SPORTS, event received postMessage: $message")
        // A new Gson is built for every message, so the parser keeps no state between messages.
        val gsonBuilder = JsonBuilder()
        deserializer?.let {
            gsonBuilder.registerTypeAdapter(BridgeAction::class.java, deserializer)
        }
        val response = gsonBuilder.create()
            .fromJson(message, BridgeAction::class.java)
        owner.runWithResumed {
            messageBus.actions.emit(response)
        }
    }
}
