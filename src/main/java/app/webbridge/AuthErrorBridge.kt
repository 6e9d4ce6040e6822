/*
 * Listens for messages from page JavaScript and marks the user logged out only for an AUTH_ERROR
 * event, whether sent as JSON or raw text; every other message is ignored.
 */
package app.webbridge

import android.webkit.JavascriptInterface
import com.velnedex.ballybet.webview.api.WebViewEventHandler
import com.google.gson.Gson as GsonParser

class AuthErrorBridge(
    webViewEventHandler: WebViewEventHandler,
    gson: GsonParser
): WebMessageBridge(
    webViewEventHandler = webViewEventHandler,
    gson = gson
) {
    @JavascriptInterface
    fun postMessage(message: String) {

        val event = parseEvent(message)
        val eventName = event?.event ?: message
        if (eventName == "AUTH_ERROR") {
            webViewEventHandler.setLoggedIn(false)
        }
    }
}
