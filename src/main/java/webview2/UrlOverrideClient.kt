/*
 * Keeps HTTP and HTTPS navigations inside the WebView and hands other URLs to external apps: the
 * URL is parsed as an intent URI and started as a new-task activity only when some activity
 * resolves it.
 */
package webview2

import android.content.Intent
import android.content.pm.PackageManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import java.net.URISyntaxException
import logging.Logger

class UrlOverrideClient(private val chromeClient: ChromeClient) : WebViewClient() {

    // URLs whose scheme the chrome client does not handle are opened in a matching external activity.
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
        if (request.url.scheme !in chromeClient.schemes) {
                val intent = request.url.toString().toIntentOrNull()
                intent?.let { it: Intent ->
                    it.addCategory(Intent.CATEGORY_BROWSABLE)
                    // Clearing component and selector leaves only implicit matching, so the URI
                    // cannot name a specific component to launch.
                    it.component = null
                    it.selector = null
                    val activities = view.context.packageManager.queryIntentActivities(it, PackageManager.MATCH_DEFAULT_ONLY)
                    if (activities.isNotEmpty()) {
                        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        view.context.startActivity(it)
                    }
                }
                // Non-web URLs are always consumed, even when parsing fails or no activity
                // matches, so the WebView never loads them.
                true
        } else false

    private fun String.toIntentOrNull(): Intent? = try {
        Intent.parseUri(this, Intent.URI_INTENT_SCHEME)
    } catch (e: URISyntaxException) {
        Logger.e("Unable to parse Uri from intent: $e")
        null
    }
}
