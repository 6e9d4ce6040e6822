package app.webview.callback

import android.net.Uri
import com.velnedex.ballybet.core.ui.webview.WebViewActivity
import result.PermissionResultListener

class FileChooserCallback(private val activity: WebViewActivity) : PermissionResultListener {

    /**
     * The WebView chooser callback must always receive a value; an empty array reports
     * cancellation.
     */
    override fun onResult(path: Any?) {
        if (path as Uri? != null) {
            activity.filePathCallback?.onReceiveValue(arrayOf(path))
        } else {
            activity.filePathCallback?.onReceiveValue(arrayOf())
        }
    }
}
