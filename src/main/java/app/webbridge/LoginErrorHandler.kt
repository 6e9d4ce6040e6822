/*
 * Forwards AUTH_ERROR, whether posted as a parsed event or a bare string, to handleLoginError with
 * false; every other message is ignored.
 */
package app.webbridge

import com.google.gson.Gson as GsonParser
import android.webkit.JavascriptInterface
import com.velnedex.ballybet.webview.api.WebViewEventHandler

class LoginErrorHandler(
    webViewEventHandler: WebViewEventHandler,
    gson: GsonParser,
) : WebMessageBridge(webViewEventHandler, gson) {

    @JavascriptInterface
    fun postMessage(rawMessage: String) {
        val processedMessage = parseEvent(rawMessage)?.event ?: rawMessage
        if (processedMessage == "AUTH_ERROR") {
            webViewEventHandler.handleLoginError(false)
        }
    }
}
