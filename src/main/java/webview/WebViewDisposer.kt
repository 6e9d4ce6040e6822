package webview

import android.webkit.WebView
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

/**
 * When the sports screen leaves the composition: destroys the web view last assigned to the holder
 * (none if it was never updated), with its "Android" bridge removed first.
 */
class WebViewDisposer(
    private val webViewHolder: MutableState<WebView?>,
) : DisposableEffectResult {
    override fun dispose() {
        webViewHolder.value?.let { webView ->
            webView.removeJavascriptInterface("Android")
            webView.destroy()
        }
        webViewHolder.value = null
    }
}
