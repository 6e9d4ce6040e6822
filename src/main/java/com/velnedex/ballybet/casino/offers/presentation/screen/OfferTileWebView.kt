/*
 * Shows one offer's page in a full-size WebView inside Compose, with the passed
 * OfferTileWebViewClient handling its loads. The factory wires the client's error callback, syncs
 * cookies for the offer URL, applies settings and adds the JavaScript bridge before the update
 * step loads the page. The same OfferTileCallback receives both failed URLs and bridge calls.
 */
package com.velnedex.ballybet.casino.offers.presentation.screen

import android.annotation.SuppressLint
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.offers.OffersEntity
import com.velnedex.ballybet.casino.offers.presentation.webclient.OfferTileWebViewClient
import app.offers.webview.ClientReleaser
import app.promotion2.JavascriptBridge
import app.offers.OfferTileCallback
import web.cookies.syncCookies

@SuppressLint("SetJavaScriptEnabled")
@Composable
fun OfferTileWebView(
    webViewClient: OfferTileWebViewClient,
    offerItem: OffersEntity,
    promotionInputs: OfferTileCallback
) {
    // Keyed on Unit, so it runs once while the tile stays composed; the ClientReleaser it returns
    // is what Compose disposes when the tile leaves.
    DisposableEffect(key1 = Unit) {
        ClientReleaser(webViewClient)
    }
    val urlWithHeadersTitle = offerItem.url.let { if (it.isNotEmpty()) it else "" }
    // The factory builds the view once; update runs after it and again on each recomposition,
    // loading the URL each time.
    AndroidView(
        factory = { context ->
            WebView(context).apply {
                // The client calls this on an HTTP 404, passing the request URL.
                webViewClient.errorCallback = { failedUrl ->
                    promotionInputs.onOfferUrl(failedUrl)
                }
                // The first access to the lazy cookieApi logs and resolves the SDK cookie API;
                // syncing here happens before the first load in update.
                webViewClient.cookieApi.value.syncCookies(urlWithHeadersTitle)
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                this.webViewClient = webViewClient
                settings.run {
                    userAgentString = offerItem.headers
                    javaScriptEnabled = true
                    loadWithOverviewMode = true
                    useWideViewPort = true
                    cacheMode = WebSettings.LOAD_NO_CACHE
                    domStorageEnabled = true
                }
                // Page scripts reach the bridge as the global object named Android.
                addJavascriptInterface(
                    JavascriptBridge(promotionInputs),
                    "Android"
                )
                webViewClient.sdk.cookiesApi.cookieManager.setAcceptThirdPartyCookies(this, true)
            }
        },
        modifier = Modifier.fillMaxSize(),
        update = { webView -> webView.loadUrl(urlWithHeadersTitle) }
    )
}
