/*
 * Returns the picked file to the WebView activity's pending file chooser callback. When nothing
 * was picked, it sends an empty array instead of null.
 */
package app.webview.callback

import android.net.Uri
import com.velnedex.ballybet.core.ui.webview.WebViewActivity
import androidx.activity.result.ActivityResultCallback

class FileChooserCallback(private val activity: WebViewActivity) : ActivityResultCallback<Uri?> {

    override fun onActivityResult(path: Uri?) {
        if (path != null) {
            activity.filePathCallback?.onReceiveValue(arrayOf(path))
        } else {
            activity.filePathCallback?.onReceiveValue(arrayOf())
        }
    }
}
