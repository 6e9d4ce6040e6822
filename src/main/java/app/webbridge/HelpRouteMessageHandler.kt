/*
 * Receives messages posted from a web page through a JavaScript interface. It maps each known
 * event name to a navigation or a balance refresh on the event handler.
 */
package app.webbridge

import com.google.gson.Gson as GsonParser
import android.webkit.JavascriptInterface
import com.velnedex.ballybet.webview.api.WebViewEventHandler

class HelpRouteMessageHandler(
    webViewEventHandler: WebViewEventHandler,
    gson: GsonParser,
    private val helpUrl: String,
) : WebMessageBridge(webViewEventHandler, gson) {

    // handled events:
    // "AUTHORIZATION_FAILED", "PAYMENT_HISTORY_APP_INITIALISED", "REFRESH_BALANCE", "SHOW_HELP_SUPPORT", "SHOW_RESPONSIBLE_GAMING", "SHOW_TRANSACTION_HISTORY"

    @JavascriptInterface
    fun postMessage(rawMessage: String) {
        // When parseEvent yields null, or an event with no name, the raw string itself is matched.
        // A page may therefore post either JSON or a bare name such as REFRESH_BALANCE.
        val processedMessage = parseEvent(rawMessage)?.event ?: rawMessage
        // Unlisted events have no effect, since this when has no else branch.
        when (processedMessage) {
            "SHOW_HELP_SUPPORT" -> {
                webViewEventHandler.handleNavigation(helpUrl)
            }
            "SHOW_RESPONSIBLE_GAMING" -> {
                webViewEventHandler.handleNavigation("responsible-gaming")
            }
            "REFRESH_BALANCE" -> {
                webViewEventHandler.refreshBalance()
            }
            "SHOW_TRANSACTION_HISTORY" -> {
                webViewEventHandler.handleNavigation("myaccount/transactionhistory")
            }
            "AUTHORIZATION_FAILED", "PAYMENT_HISTORY_APP_INITIALISED" -> {
                // No action
            }
        }
    }
}
