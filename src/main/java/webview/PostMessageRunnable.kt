/*
 * Posts an in-game event to an iframe inside a web view by evaluating JavaScript, then notifies
 * the view model.
 */
package webview

import android.webkit.WebView
import app.ingame.InGameEvent
import inputs.ViewModelInputs

/**
 * Sends a post message to javascript by evaluating the javascript on the webview.
 */
class PostMessageRunnable(
    private val webView: WebView,
    private val event: InGameEvent,
    private val viewModelInputs: ViewModelInputs,
) : Runnable {

    override fun run() {
        val name = event.name
        val payload = event.payload
        // The payload is inserted unquoted, so it must already be valid JSON text; only the name
        // is wrapped in quotes.
        val postMessage =
            "document.getElementById('myIframe').contentWindow.postMessage(" +
                "JSON.stringify({\"event\":\"$name\", \"payload\":$payload" +
                "}), '*')"
        webView.evaluateJavascript(postMessage, null)
        // evaluateJavascript runs asynchronously with no callback, so this fires once the script
        // has been queued, not once it has finished.
        viewModelInputs.onEventPosted()
    }
}
