/*
 * Delivers a captured photo to the WebView activity's pending file chooser callback. On success it
 * sends the activity's prepared image URI, and on failure it sends null.
 */
package app.webview.callback

import android.net.Uri
import com.velnedex.ballybet.core.ui.webview.WebViewActivity
import androidx.activity.result.ActivityResultCallback

class ImageCaptureCallback(private val activity: WebViewActivity) : ActivityResultCallback<Boolean> {

    override fun onActivityResult(isOpened: Boolean) {
        if (isOpened) {
            // If no image URI was prepared, the file chooser callback is not called at all on
            // success.
            activity.cameraImageUri?.let { imageUri ->
                activity.filePathCallback?.onReceiveValue(arrayOf(imageUri))
            }
        } else {
            activity.filePathCallback?.onReceiveValue(null)
        }
    }
}
