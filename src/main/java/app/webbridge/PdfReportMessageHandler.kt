/*
 * Handles messages from the tax-history web page. Each is parsed into a W2GMessage to get the
 * event name and an optional payload URL, then routed to navigation, a PDF download or nothing.
 */
package app.webbridge

import com.google.gson.Gson as GsonParser
import android.webkit.JavascriptInterface
import com.velnedex.ballybet.webview.api.WebViewEventHandler
import com.google.gson.JsonSyntaxException
import logging.Logger
import messages.W2GMessage

class PdfReportMessageHandler(
    webViewEventHandler: WebViewEventHandler,
    gson: GsonParser,
    private val helpUrl: String,
) : WebMessageBridge(webViewEventHandler, gson) {

    // handled events:
    // "W2G_HISTORY_APP_INITIALISED", "AUTHORISATION_FAILED", "SHOW_HELP_SUPPORT", "SHOW_RESPONSIBLE_GAMING", "SHOW_W2G_HISTORY", "DOWNLOAD_PDF_REPORT"

    @JavascriptInterface
    fun postMessage(rawMessage: String) {
        // Starts as the raw text, so a post that fails JSON parsing is still matched as a bare
        // event name.
        var event: String? = rawMessage
        var url: String? = null
        try {
            // A null parse result ends handling without any action.
            val message = gson.fromJson(rawMessage, W2GMessage::class.java) ?: return
            event = message.event
            message.payload?.url?.let { url = it }
        } catch (ex: JsonSyntaxException) {
            Logger.logException(ex)
        }

        // Unlisted events are ignored, including ones parsed from valid JSON.
        when (event) {
            "AUTHORISATION_FAILED" -> {
               webViewEventHandler.handleNavigation("login")
            }
            "DOWNLOAD_PDF_REPORT" -> {
                // Without a payload URL the download request is dropped.
                url?.let { webViewEventHandler.downloadPdfReport(it) }
            }
            "SHOW_HELP_SUPPORT" -> {
                webViewEventHandler.handleNavigation(helpUrl)
            }
            "SHOW_RESPONSIBLE_GAMING" -> {
                webViewEventHandler.handleNavigation("responsible-gaming")
            }
            "SHOW_W2G_HISTORY" -> {
                webViewEventHandler.handleNavigation("myaccount/taxhistory")
            }
            "W2G_HISTORY_APP_INITIALISED" -> {
                // No action
            }
        }
    }

}
