package com.velnedex.ballybet.casino.offersinfo.presentation.webclient

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.util.Base64
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.velnedex.ballybet.R
import logging.Logger
import app.resources.util.RawResourceReader
import app.sdk.SdkServices
import script.Base64Poster as EncodedScriptRunnable

class OfferInfoWebViewClient(
    sdk: SdkServices,
    private val rawFileReader: RawResourceReader
) : WebViewClient() {

    val cookiesApi by lazy { sdk.cookiesApi }

    private var reloadedUrl: String? = null

    /**
     * Returning false lets the WebView load a URL on the offer page's host itself; a link to any
     * other host is handed to the system to open, so no other site reaches the app's bridge.
     */
    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean = keepOnPageHost(view, request)

    /**
     * Called on every resource load
     */
    override fun onLoadResource(view: WebView?, url: String?) {
        super.onLoadResource(view, url)

        // Copies the cookie manager's cookie for this URL into cookiesApi. It is skipped when
        // there is no cookie or the URL is null.
        cookiesApi.cookieManager.getCookie(url)?.let { cookie ->
            url?.let { cookiesApi.setCookie(it, cookie) }
        }
    }

    /**
     * Called when a page has finished loading; injects the bundled script, Base64-encoded
     */
    override fun onPageFinished(view: WebView?, url: String) {
        super.onPageFinished(view, url)

        view?.let {
            // The script is read again on every page finish. If the read returns null, no script
            // is injected.
            rawFileReader.readRawResource(R.raw.external_link_script)?.let { bytes ->
                val script = Base64.encodeToString(bytes, Base64.NO_WRAP)
                // Posting queues the injection on the view's UI thread after the current callback
                // returns.
                it.post(EncodedScriptRunnable(it, script))
            }
        }

        cookiesApi.cookieManager.getCookie(url)?.let { cookie ->
            cookiesApi.setCookie(url, cookie)
        }
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
        // A main-frame error reloads the view's current URL once, or an empty string when it has none.
        val failedUrl = view?.url ?: ""
        if (request?.isForMainFrame == true && failedUrl != reloadedUrl) {
            reloadedUrl = failedUrl
            view?.loadUrl(failedUrl)
        }
        Logger.e(error.toString())
    }
}

/**
 * Lets an offer web view load a URL on its page's host itself (false); a link to any other host is
 * handed to the system to open (true), so no other site reaches the app's bridge.
 */
internal fun keepOnPageHost(view: WebView?, request: WebResourceRequest?): Boolean {
    val url = request?.url ?: return false
    if (url.host.equals(Uri.parse(view?.url.orEmpty()).host, ignoreCase = true)) return false
    try {
        view?.context?.startActivity(Intent(Intent.ACTION_VIEW, url).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    } catch (e: ActivityNotFoundException) {
        // No app opens it: the link is only kept out of the offer's web view.
    }
    return true
}
