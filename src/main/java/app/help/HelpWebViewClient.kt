/*
 * Sends every link the help web view tries to open to HelpUrlManager, whose result decides whether
 * the WebView loads it.
 */
package app.help

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import help.HelpUrlManager

class HelpWebViewClient(
    private val helpUrlManager: HelpUrlManager
) : WebViewClient() {

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        return helpUrlManager.handleUrl(view, request)
    }
}
