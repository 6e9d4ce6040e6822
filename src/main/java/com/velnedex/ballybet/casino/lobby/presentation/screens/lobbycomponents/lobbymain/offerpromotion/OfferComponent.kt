/*
 * Embeds an offer's web page in a WebView that is clipped to rounded corners and sized by the
 * given width and the offer's height. The factory builds the view once and wires in the passed
 * client, user agent, cookies and a JavaScript bridge. Update then loads the offer url, and
 * onRelease destroys the view. Leaving the composition pauses the client.
 */
package com.velnedex.ballybet.casino.lobby.presentation.screens.lobbycomponents.lobbymain.offerpromotion

import app.lobby.presentation.JackpotSubscriptionInputs
import lobbyinputs.OfferJavascriptBridge
import android.annotation.SuppressLint
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.viewinterop.AndroidView
import app.data.model.OfferPromotionViewEntity
import androidx.compose.ui.unit.dp
import com.velnedex.ballybet.casino.offers.presentation.webclient.OfferTileWebViewClient
import web.cookies.syncCookies
import com.velnedex.compose.theme.AppTheme

@SuppressLint("SetJavaScriptEnabled")
@Composable
fun Offer(
    offer: OfferPromotionViewEntity,
    inputs: JackpotSubscriptionInputs,
    client: OfferTileWebViewClient?,
    userAgent: String?,
    width: Dp
) {
    // Keyed on Unit, so the dispose callback runs once, when this tile leaves the composition.
    DisposableEffect(Unit) {
        onDispose { client?.onPause() }
    }
    // Without both a client and a user agent nothing is drawn, though the dispose effect above is
    // still registered.
    if (client != null && userAgent != null) {
        val modifier = Modifier
            .width(width)
            .padding(PaddingValues(horizontal = AppTheme.padding))
            .clip(RoundedCornerShape(AppTheme.padding))
            .height(offer.height.dp)
        Box(modifier, contentAlignment = Alignment.TopStart) {
            // The factory sets the client's error callback to report a failed url through
            // onOfferClick. It also syncs cookies for the offer url before any page is loaded,
            // since loading happens only in update.
            AndroidView(
                factory = { context ->
                    val url = offer.url
                    val webView = WebView(context)
                    client.errorCallback = { failedUrl -> inputs.onOfferClick(failedUrl) }
                    client.cookieApi.value.syncCookies(url)
                    webView.layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    webView.apply {
                        webViewClient = client
                        settings.userAgentString = userAgent
                        settings.javaScriptEnabled = true
                        // Together with useWideViewPort, this zooms pages out to fit the tile's
                        // width.
                        settings.loadWithOverviewMode = true
                        settings.useWideViewPort = true
                        // Every load goes to the network rather than the cache.
                        settings.cacheMode = WebSettings.LOAD_NO_CACHE
                        settings.domStorageEnabled = true
                        // Page scripts reach OfferJavascriptBridge, built on inputs, as the global
                        // object named Android.
                        webView.addJavascriptInterface(OfferJavascriptBridge(inputs), "Android")
                        client.sdk.cookiesApi.cookieManager.setAcceptThirdPartyCookies(this, true)
                    }
                },
                modifier = Modifier.fillMaxSize(),
                onRelease = { webView -> webView.destroy() },
                update = { webView -> webView.loadUrl(offer.url) }
            )
        }
    }
}
