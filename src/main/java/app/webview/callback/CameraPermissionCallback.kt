/*
 * Answers the WebView activity's pending permission request once the system camera permission
 * result arrives. If granted, the page receives video capture only; if refused, the request is
 * denied and logged. Nothing is answered when no request is pending.
 */
package app.webview.callback

import android.webkit.PermissionRequest
import com.velnedex.ballybet.core.ui.webview.WebViewActivity
import logging.Logger
import androidx.activity.result.ActivityResultCallback

class CameraPermissionCallback(private val activity: WebViewActivity) : ActivityResultCallback<Boolean> {

    override fun onActivityResult(isGranted: Boolean) {
        if (isGranted) {
            activity.pendingPermissionRequest?.grant(arrayOf(PermissionRequest.RESOURCE_VIDEO_CAPTURE))
        } else {
            activity.pendingPermissionRequest?.deny()
            Logger.log("Requires camera permission")
        }
    }
}
