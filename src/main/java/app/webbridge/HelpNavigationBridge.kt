/*
 * Turns help-related messages from page JavaScript into navigation routes on the shared event
 * handler. The help URL is fixed when the bridge is built, so later changes at the provider do not
 * reach an existing bridge.
 */
package app.webbridge

import android.webkit.JavascriptInterface
import com.velnedex.ballybet.webview.api.WebViewEventHandler
import com.google.gson.Gson as GsonParser

class HelpNavigationBridge(
    webViewEventHandler: WebViewEventHandler,
    gson: GsonParser,
    private val helpUrl: String
): WebMessageBridge(
    webViewEventHandler = webViewEventHandler,
    gson = gson
) {
    @JavascriptInterface
    fun postMessage(message: String) {

        val event = parseEvent(message)
        // Falls back to the raw text when the message is not JSON or has no event, so plain names
        // such as SHOW_HELP_SUPPORT also match.
        val eventName = event?.event ?: message
        when (eventName) {
            "SHOW_GAMING_HISTORY" -> {
                webViewEventHandler.navigate("myaccount/gaminghistory")
            }
            "SHOW_RESPONSIBLE_GAMING" -> {
                webViewEventHandler.navigate("responsible-gaming")
            }

            "SHOW_HELP_SUPPORT" -> {
                webViewEventHandler.navigate(helpUrl)
            }

            "AUTHORISATION_FAILED" -> {
                webViewEventHandler.navigate("login")
            }

            "GAMING_HISTORY_APP_INITIALISED" -> {
            }
        }
    }

}
