/*
 * Forwards WebView chrome events to a WebViewChromeClient callback and builds pop-up windows: each
 * window request gets a new JavaScript-enabled WebView with a popup chrome client and a URL
 * override client that reads this client's HTTP and HTTPS schemes.
 */
package webview2

import android.net.Uri
import android.os.Message
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.velnedex.ballybet.core.ui.webview.WebViewChromeClient

class ChromeClient(
    private val callback: WebViewChromeClient,
) : WebChromeClient() {
    /**
     * Read by UrlOverrideClient; URLs with any other scheme are sent to external activities
     * instead of loading.
     */
    val schemes = listOf(HTTP, HTTPS)

    override fun onCreateWindow(
        view: WebView?,
        isDialog: Boolean,
        isUserGesture: Boolean,
        resultMsg: Message?,
    ): Boolean {

        val attachedContext = view?.context ?: return true
        val newWin = WebView(attachedContext)
        newWin.settings.javaScriptEnabled = true
        newWin.settings.setSupportMultipleWindows(true)
        newWin.webChromeClient = PopupChromeClient(callback)
        newWin.webViewClient = UrlOverrideClient(this)
        (resultMsg?.obj as WebView.WebViewTransport).webView = newWin
        resultMsg.sendToTarget()
        callback.onCreateNewWindow(newWin)
        return true
    }

    override fun onPermissionRequest(request: PermissionRequest?) {
        callback.onPermissionRequest(request)
    }
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        callback.onProgressChanged(newProgress)
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?,
    ): Boolean {
        when {
            // With no WebView the chooser is answered with null, which cancels the file selection.
            webView == null -> filePathCallback?.onReceiveValue(null)
            // Image uploads on Yoti verification pages go to onOpenFileChooser; every other
            // chooser goes to onShowFileChooser.
            webView.isYoti && fileChooserParams.isImageMimeType -> callback.onOpenFileChooser(filePathCallback)
            else -> callback.onShowFileChooser(filePathCallback)
        }
        return true
    }

    private val FileChooserParams?.isImageMimeType: Boolean
        get() = this?.acceptTypes?.contains("image/*") ?: false

    private val WebView.isYoti: Boolean
        get() = url?.contains("/verification/yoti") ?: false

    companion object {
        private const val HTTP = "http"
        private const val HTTPS = "https"
    }
}
