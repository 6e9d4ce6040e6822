package com.velnedex.ballybet.casino.offers.presentation.webclient

import android.util.Base64
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.velnedex.ballybet.R
import com.velnedex.ballybet.casino.offersinfo.presentation.webclient.keepOnPageHost
import app.resources.util.RawResourceReader
import script.Base64Poster
import app.sdk.SdkServices
import logging.Logger

class OfferTileWebViewClient(
    val sdk: SdkServices,
    val rawFileReader: RawResourceReader
) : WebViewClient() {

    @JvmField
    var errorCallback: ((url: String) -> Unit)? = null

    private var retriedUrl: String? = null

    /**
     * Called when the offer tile leaves the screen: the error callback is let go, as
     * offers.webview.CookieCleanup does on dispose.
     */
    fun onPause() {
        errorCallback = null
    }

    /**
     * Lazy, so the cookies API is fetched and logged only on first access.
     */
    val cookieApi = lazy {
        Logger.log("cookieApi access from offer tile")
        sdk.cookiesApi
    }

    /**
     * A URL on the offer tile's host loads in the tile; a link to any other host is handed to the
     * system to open, so no other site reaches the app's bridge.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean =
        keepOnPageHost(view, request)

    override fun onLoadResource(view: WebView?, url: String?) {
        super.onLoadResource(view, url)
        // get updated cookie string
        val cookie = cookieApi.value.cookieManager.getCookie(url)
        // Nothing is saved when there is no cookie or no URL.
        if (cookie == null || url == null) return
        // save it back to SDK
        cookieApi.value.setCookie(url, cookie)
    }

    override fun onPageFinished(view: WebView?, url: String) {
        super.onPageFinished(view, url)
        view?.let {
            // The resource is read on every page finish. If it is missing, no script is injected.
            val layoutBytes = rawFileReader.readRawResource(R.raw.api)
            val base64 = when (layoutBytes) {
                null -> null
                else -> Base64.encodeToString(layoutBytes, Base64.NO_WRAP)
            }
            base64?.let {
                it.let {
                    val base64Scripter = Base64Poster(view, it)
                    // post queues the injection on the view's thread after the current work.
                    view.post(base64Scripter)
                }
            }
        }
        // This runs after the script step, and cookies are synced back to the SDK just as in
        // onLoadResource.
        url.let {
            // get updated cookie string
            val cookie = cookieApi.value.cookieManager.getCookie(url)
            if (cookie == null) return
            // save it back to SDK
            cookieApi.value.setCookie(it, cookie)
        }
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
        view?.let {
            // Reloads the view's current URL once, or an empty string when it has none.
            val current = it.url ?: ""
            if (current != retriedUrl) {
                retriedUrl = current
                it.loadUrl(current)
            }
        }
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
        errorResponse?.let {
            // Only 404 reaches errorCallback; other status codes go straight to super. A null
            // request gives the text "null".
            if (it.statusCode == 404) {
                errorCallback?.invoke(request?.url.toString())
            }
        }
        super.onReceivedHttpError(view, request, errorResponse)
    }
}
