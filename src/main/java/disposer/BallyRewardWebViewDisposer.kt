package disposer

import android.webkit.WebView
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

/**
 * Lets the rewards hub's web view go when its screen leaves the composition: the page stops
 * loading, the view is destroyed and the state holds it no longer.
 */
class BallyRewardWebViewDisposer(private val webViewState: MutableState<WebView?>) : DisposableEffectResult {
    override fun dispose() {
        webViewState.value?.apply {
            stopLoading()
            destroy()
        }
        webViewState.value = null
    }
}
