/*
 * Base class for bridges that holds the shared event handler and Gson.
 */
package app.webbridge

import com.velnedex.ballybet.webview.api.WebViewEventHandler
import com.google.gson.JsonSyntaxException
import logging.Logger
import messages.MicroAppEvent
import com.google.gson.Gson as GsonParser

abstract class WebMessageBridge(
    val webViewEventHandler: WebViewEventHandler,
    val gson: GsonParser
) {
    /**
     * Returns the MicroAppEvent parsed from the message, or null after logging an error when the
     * text is not valid JSON.
     */
    fun parseEvent(event: String): MicroAppEvent?{
        return try {
            gson.fromJson(event, MicroAppEvent::class.java)
        } catch (e: JsonSyntaxException) {
            Logger.forest.error(e)
            null
        }
    }
}
