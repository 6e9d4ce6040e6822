/*
 * Handles logout and navigation messages from page JavaScript. Unlike the bridges that use
 * parseEvent, it parses a MicroFrontEndMessage so it can read the payload's target, then maps the
 * event name and target to a handler call.
 */
package app.webbridge

import android.webkit.JavascriptInterface
import com.velnedex.ballybet.webview.api.WebViewEventHandler
import com.google.gson.JsonSyntaxException
import logging.Logger
import messages.MicroFrontEndMessage
import com.google.gson.Gson as GsonParser

class NavigationBridge(
    webViewEventHandler: WebViewEventHandler,
    gson: GsonParser
): WebMessageBridge(
    webViewEventHandler = webViewEventHandler,
    gson = gson
) {

    @JavascriptInterface
    fun postMessage(message: String) {

        val event = try {
            // A null parse result ends handling without any action.
            val webEvent = gson.fromJson(message, MicroFrontEndMessage::class.java) ?: return
            val eventName = webEvent.event
            val to = webEvent.payload?.to
            eventName to to
        } catch (e: JsonSyntaxException) {
            Logger.forest.warn(e)
            // Unparseable input is treated as a plain event name
            message to null
        }
        val eventName = event.first
        val to = event.second
        // Event names not listed here, including a null event from parsed JSON, are ignored;
        // LOAD_COMPLETE is an explicit no-op.
        when (eventName) {
            "AUTH_LOGOUT" -> {
                webViewEventHandler.setLoggedIn(false)
            }

            "NAVIGATE" -> {
                to?.let {
                    // NAVIGATE with no target does nothing; an unrecognised target, e.g.
                    // "PROFILE", falls through to navigateDefault.
                    when(it) {

                        "OTP_SETUP" -> {
                            webViewEventHandler.navigate("otp-setup")
                        }
                        "VC_MANAGE_DETAILS" ->
                            webViewEventHandler.navigate("myaccount/managedetails")

                        else -> {
                            webViewEventHandler.navigateDefault()
                        }
                    }
                }
            }

            "LOAD_COMPLETE" -> {
            }
        }
    }
}
