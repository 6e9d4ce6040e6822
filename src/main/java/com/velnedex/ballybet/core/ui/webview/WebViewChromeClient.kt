/*
 * Forwards web chrome callbacks. File chooser and permission requests go unchanged to the
 * WebViewEventHandler. New-window, close-window and progress events are written into Compose
 * MutableState values owned by the caller, so the UI recomposes from them.
 */
package com.velnedex.ballybet.core.ui.webview

import android.net.Uri
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebView
import androidx.compose.runtime.MutableState
import com.velnedex.ballybet.webview.api.WebViewEventHandler
import webchrome.WebChromeEvents

class WebViewChromeClient(
    private val progress: MutableState<Float>,
    private val loading: MutableState<Boolean>,
    private val newWindowWebView: MutableState<WebView?>,
    private val newWindowVisible: MutableState<Boolean>,
    private val webViewApi: WebViewEventHandler
) : WebChromeEvents {

    override fun onShowFileChooser(
        uploadMsg: ValueCallback<Array<Uri>>?
    ) {
        webViewApi.onShowFileChooser(
            uploadMsg
        )
    }

    override fun onOpenFileChooser(
        uploadMsg: ValueCallback<Array<Uri>>?
    ) {
        webViewApi.onOpenFileChooser(
            uploadMsg
        )
    }

    override fun onPermissionRequest(request: PermissionRequest?) {
        webViewApi.onPermissionRequest(request)
    }

    override fun onCreateNewWindow(
        newWindowWebView: WebView
    ) {
        this.newWindowWebView.value = newWindowWebView
        newWindowVisible.value = true
    }

    /**
     * Only the visibility flag is cleared. The last new-window WebView stays in its state until
     * the next onCreateNewWindow replaces it.
     */
    override fun onCloseWindow() {
        newWindowVisible.value = false
    }

    override fun onProgressChanged(
        webViewProgress: Int
    ) {
        progress.value = webViewProgress.toFloat()
        // Loading is cleared only at 100. A report of 40 sets progress to 40f and leaves loading
        // unchanged, and nothing here sets it back to true.
        if (webViewProgress == 100) {
            loading.value = false
        }
    }

}
