/*
 * Routes messages from the promotions web page. Each post is parsed into a PromotionMessage, and
 * its event name chooses a navigation target, a balance refresh, a return to the main view or no
 * action.
 */
package app.webbridge

import com.google.gson.Gson as GsonParser
import android.webkit.JavascriptInterface
import com.velnedex.ballybet.webview.api.WebViewEventHandler
import com.google.gson.JsonSyntaxException
import logging.Logger
import messages.PromotionMessage

class PromotionMessageHandler(
    webViewEventHandler: WebViewEventHandler,
    gson: GsonParser
) : WebMessageBridge(webViewEventHandler, gson) {

    @JavascriptInterface
    fun postMessage(rawMessage: String) {
        // Malformed JSON is logged and becomes null, so it reaches the else branch and sends the
        // user back to the main view.
        val promotionMessage = try {
            gson.fromJson(rawMessage, PromotionMessage::class.java)
        } catch (ex: JsonSyntaxException) {
            Logger.logException(ex)
            null
        }
        when (promotionMessage?.event) {
            "fetchMessageUrls" -> {
                webViewEventHandler.handleNavigation("promotions")
            }
            "loadUrl" -> {
                // The target comes from the payload's page member; if that member is absent,
                // nothing happens.
                val page = promotionMessage?.payload?.get("page")?.asString
                page?.let { url -> webViewEventHandler.handleNavigation(url) }
            }
            "promotionIsReady" -> {
                // Nothing to do
            }
            "showLogin" -> {
                webViewEventHandler.handleNavigation("login")
            }
            "trackMessageEvent" -> {
                // Ignored
            }
            "updateBalance" -> {
                webViewEventHandler.refreshBalance()
            }
            "showExternalContent" -> {
                val url = promotionMessage?.payload?.get("url")?.asString
                url?.let { webViewEventHandler.handleNavigation(it) }
            }

            "showDeposit" -> {
                webViewEventHandler.handleNavigation("myaccount/deposit")
            }
            "closeExternalContent" -> {
                webViewEventHandler.goToMainView()
            }
            else -> {
                webViewEventHandler.goToMainView()
            }
        }
    }
}
