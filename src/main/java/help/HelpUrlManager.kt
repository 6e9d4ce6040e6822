package help

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import logging.Logger

/**
 * Decides where a link tapped in a help or game page opens: web pages load in the web view,
 * anything else (mail, phone, app links) is handed to the app that handles it.
 */
class HelpUrlManager {

    /**
     * True when the link was handed out of the web view (its load there is cancelled), false when
     * the web view loads it.
     */
    fun handleUrl(view: WebView?, request: WebResourceRequest?): Boolean {
        val uri = request?.url ?: return false
        if (uri.scheme == "http" || uri.scheme == "https") {
            return false
        }
        val context = view?.context ?: return false
        return try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri.toString())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            true
        } catch (e: ActivityNotFoundException) {
            Logger.e("no app for link ${uri.scheme}")
            true
        }
    }
}
