package webchrome

import android.net.Uri
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebView

/**
 * What the web view's chrome client hands on to the screen: file choosers (a picked file, or a
 * photo taken for an identity check), permission requests, pop-up windows and load progress.
 */
interface WebChromeEvents {
    fun onShowFileChooser(uploadMsg: ValueCallback<Array<Uri>>?)

    fun onOpenFileChooser(uploadMsg: ValueCallback<Array<Uri>>?)

    fun onPermissionRequest(request: PermissionRequest?)

    fun onCreateNewWindow(newWindowWebView: WebView)

    fun onCloseWindow()

    fun onProgressChanged(webViewProgress: Int)
}
