package webview

import android.webkit.WebView
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import app.bridge2.GameEventBridge

/**
 * When the game screen leaves the composition: stops the bridge handing events on, and destroys
 * the web view last assigned to the holder (none if it was never updated).
 */
class WebViewDisposableEffectResult(
    private val jsBridge: GameEventBridge,
    private val webViewHolder: MutableState<WebView?>,
) : DisposableEffectResult {
    override fun dispose() {
        jsBridge.dispose()
        webViewHolder.value?.let { webView ->
            webView.removeJavascriptInterface("Android")
            webView.destroy()
        }
        webViewHolder.value = null
    }
}
