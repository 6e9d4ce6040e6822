package script

import android.webkit.WebView

/**
 * Adds a script, given as base64, to the head of the page the web view shows.
 */
class Base64Poster(private val webView: WebView, private val base64: String) : Runnable {
    override fun run() {
        webView.evaluateJavascript(
            "(function() {" +
                "var parent = document.getElementsByTagName('head').item(0);" +
                "var script = document.createElement('script');" +
                "script.type = 'text/javascript';" +
                "script.innerHTML = window.atob('$base64');" +
                "parent.appendChild(script)})()",
            null,
        )
    }
}
