package webview2

import android.webkit.WebChromeClient
import android.webkit.WebView
import com.velnedex.ballybet.core.ui.webview.WebViewChromeClient

/**
 * The chrome client of a pop-up window the page opened: when the page closes the window, the
 * screen hides it.
 */
class PopupChromeClient(
    private val callback: WebViewChromeClient,
) : WebChromeClient() {
    override fun onCloseWindow(window: WebView?) {
        super.onCloseWindow(window)
        callback.onCloseWindow()
    }
}
