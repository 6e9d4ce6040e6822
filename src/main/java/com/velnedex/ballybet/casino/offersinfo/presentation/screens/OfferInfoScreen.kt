/*
 * Shows an offer page as an overlay whose content follows the current UI state: a full-size
 * loading spinner for Dismiss, a centred web view for Main, and nothing for any other value,
 * including null. Inside the overlay, tapping the dimmed area or the close button calls onDismiss
 * on the inputs. The web view is built once in the factory. That step passes the offer URL to
 * syncCookies, installs the supplied client, applies settings and exposes an OfferBridge over the
 * same inputs to page JavaScript. The URL itself is loaded in the update step.
 */
package com.velnedex.ballybet.casino.offersinfo.presentation.screens

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.zIndex

import app.offer.bridge.OfferBridge

import com.velnedex.ballybet.casino.offersinfo.presentation.webclient.OfferInfoWebViewClient
import com.velnedex.compose.components.buttons.defaults.CloseButtonComponent as CloseButton
import com.velnedex.compose.components.dialog.types.loadingSpinner
import web.cookies.syncCookies
import com.velnedex.compose.theme.AppTheme

import graphics.ColorDefaults

import callback.OfferInfoInputs

import navigation.MainScreenAction as OfferInfoUiState

@Composable
fun OfferInfoScreen(
    viewModelInputs: OfferInfoInputs,
    offerInfoUiState: State<OfferInfoUiState?>,
    webViewClient: OfferInfoWebViewClient
) {

    // Reading value during composition subscribes this function to the State, so a change between
    // Dismiss and Main recomposes and swaps the content.
    when (offerInfoUiState.value) {
        is OfferInfoUiState.Dismiss -> {
            loadingSpinner(
                modifier = Modifier
                    .fillMaxSize(1f)
            )
        }

        is OfferInfoUiState.Main -> {
            // The explicit cast is needed because a smart cast cannot be applied to a getter such
            // as State.value.
            OfferInfoWebView(
                viewModelInputs = viewModelInputs,
                webViewClient = webViewClient,
                webViewState = offerInfoUiState.value as OfferInfoUiState.Main
            )
        }

        else -> {}
    }
}

@SuppressLint("SetJavaScriptEnabled")
@Composable
fun OfferInfoWebView(
    viewModelInputs: OfferInfoInputs,
    webViewClient: OfferInfoWebViewClient,
    webViewState: OfferInfoUiState.Main
) {

    // The whole dimmed area is clickable, so a tap outside the web view dismisses the overlay the
    // same way the close button does.
    Box(
        modifier = Modifier
            .fillMaxSize(1f)
            .background(ColorDefaults.overlayColor)
            .clickable { viewModelInputs.onDismiss() }
    ) {
        // Drawn above the web view so it stays tappable
        CloseButton(
            Modifier
                .zIndex(1f)
                .align(Alignment.TopEnd)
                .padding(top = AppTheme.defaultPadding, end = AppTheme.defaultPadding)
                .size(60.dp),
            { viewModelInputs.onDismiss() },
            ColorDefaults.closeButtonColor,
            0.9f,
            ColorDefaults.withAlpha(0.9f, ColorDefaults.closeButtonBackground)
        )

        // The web view takes 80% of the height and 60% of the width, centred. loadUrl is in
        // update, which runs after the factory has finished configuring the view.
        AndroidView(
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxHeight(0.8f)
                .fillMaxWidth(0.6f),
            update = {
                it.loadUrl(webViewState.data.url)
            },
            factory = {
                WebView(it).apply {
                    // A transparent background lets the overlay colour show through until the page
                    // paints.
                    setBackgroundColor(Color.TRANSPARENT)

                    // Cookies are synced and the client is attached before the update step issues
                    // the first loadUrl.
                    webViewState.data.url.let {
                        webViewClient.cookiesApi.syncCookies(it)
                        this.webViewClient = webViewClient
                    }

                    this.layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )

                    settings.apply {
                        // The user agent is taken from the headers field of the state data.
                        userAgentString = webViewState.data.headers
                        javaScriptEnabled = true
                        loadWithOverviewMode = true
                        useWideViewPort = true
                        // The cache is bypassed, so every load goes to the network.
                        cacheMode = WebSettings.LOAD_NO_CACHE
                        domStorageEnabled = true
                    }

                    // Page scripts reach OfferBridge as the global Android object. This only works
                    // because JavaScript was enabled above.
                    this.addJavascriptInterface(
                        OfferBridge(viewModelInputs),
                        "Android"
                    )

                    // Third-party cookies are accepted for this view only.
                    webViewClient.cookiesApi.cookieManager.setAcceptThirdPartyCookies(this, true)
                }
            }
        )
    }
}
