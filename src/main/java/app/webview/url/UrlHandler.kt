/*
 * Sets the link-handling contract, where true means the link was handled natively, and shares a
 * test for links that point at the base host's root.
 */
package app.webview.url

import com.velnedex.ballybet.webview.api.WebViewEventHandler
import java.net.MalformedURLException
import java.net.URL
import logging.Logger

abstract class UrlHandler {

    abstract fun handleUrl(
        url: String,
        baseUrl: String,
        webViewEventHandler: WebViewEventHandler,
    ): Boolean

    companion object {
        @JvmStatic
        fun isSameHostRoot(url: String, baseUrl: String): Boolean {
            return try {
                val incomingUrl = URL(url)
                val baseUrl = URL(baseUrl)
                baseUrl.host == incomingUrl.host && (incomingUrl.path == "/" || incomingUrl.path.isEmpty())
            } catch (e: MalformedURLException) {
                Logger.forest.error(e)
                false
            }
        }
    }
}
