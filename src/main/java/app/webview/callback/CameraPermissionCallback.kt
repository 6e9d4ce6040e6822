package app.webview.callback

import android.webkit.PermissionRequest
import com.velnedex.ballybet.core.ui.webview.WebViewActivity
import logging.Logger
import result.PermissionResultListener

/**
 * Resolves the WebView's pending camera request once the runtime permission result arrives.
 */
class CameraPermissionCallback(private val activity: WebViewActivity) : PermissionResultListener {

    /**
     * The result must be a Boolean; any other value or null throws at the cast.
     */
    override fun onResult(isGranted: Any?) {
        if (isGranted as Boolean) {
            // Only video capture is granted, whatever else the page asked for.
            activity.pendingPermissionRequest?.grant(arrayOf(PermissionRequest.RESOURCE_VIDEO_CAPTURE))
        } else {
            activity.pendingPermissionRequest?.deny()
            Logger.log("Requires camera permission")
        }
    }
}
