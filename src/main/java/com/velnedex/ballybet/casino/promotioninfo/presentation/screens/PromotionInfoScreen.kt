/*
 * Shows the promotion info page in Compose: a Dismiss state shows a full-screen spinner, a Main
 * state shows a web view with a close button on top, and any other state, null included, shows
 * nothing. The WebView is built once in the AndroidView factory, where cookies are cleared and
 * then synced for the page URL, the client gets a listener built from the contract and base URL,
 * and settings are applied. The update step loads the URL and stores the view so that leaving
 * composition destroys it.
 */
package com.velnedex.ballybet.casino.promotioninfo.presentation.screens

import android.annotation.SuppressLint
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.zIndex
import graphics.ColorDefaults
import com.velnedex.ballybet.casino.promotioninfo.presentation.webclient.PromotionWebViewClient
import com.velnedex.compose.components.dialog.types.loadingSpinner
import web.cookies.syncCookies
import app.config.provider.baseUrl
import com.velnedex.compose.theme.Spacing
import icons.closeIcon
import app.results.PromotionContract
import navigation.MainScreenAction as PromotionInfoUiState
import app.promotion.PromotionConfig
import sizes.IconSizes

/**
 * A screen for the promotion info page
 *
 * @param viewModelInputs An instance of [PromotionContract]
 * @param promotionInfoUiState The state holding the current [PromotionInfoUiState]
 * @param webViewClient An instance of [PromotionWebViewClient]
 */
@Composable
fun PromotionInfoScreen(
    viewModelInputs: PromotionContract,
    promotionInfoUiState: State<PromotionInfoUiState?>,
    webViewClient: PromotionWebViewClient
) {
    when (promotionInfoUiState.value) {
        is PromotionInfoUiState.Dismiss -> {
            loadingSpinner(
                modifier = Modifier
                    .fillMaxSize(1f)
            )
        }
        is PromotionInfoUiState.Main -> {
            // The state's value is read through a property getter, so the `is` check above can't
            // smart-cast it and the explicit cast is needed.
            PromotionInfoWebView(
                viewModelInputs = viewModelInputs,
                webViewClient = webViewClient,
                webViewState = promotionInfoUiState.value as PromotionInfoUiState.Main
            )
        }
        else -> Unit
    }
}

/**
 * Webview for the promotion info page
 *
 * @param viewModelInputs An instance of [PromotionContract]
 * @param webViewClient An instance of [PromotionWebViewClient]
 * @param webViewState An instance of [PromotionInfoUiState.Main]
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun PromotionInfoWebView(
    viewModelInputs: PromotionContract,
    webViewClient: PromotionWebViewClient,
    webViewState: PromotionInfoUiState.Main
) {
    Box(
        modifier = Modifier
            .fillMaxSize(1f)
    ) {
        // Holds the WebView created inside the factory so the dispose step below can reach it; it
        // stays null until update first runs.
        val localWebView = remember { mutableStateOf<WebView?>(null) }

        // zIndex 1 draws the close button over the AndroidView, which is declared later in the Box
        // and would otherwise cover it.
        IconButton(
            modifier = Modifier
                .zIndex(1f)
                .align(Alignment.TopEnd)
                .padding(top = Spacing.two, end = Spacing.two)
                .size(IconSizes.button, IconSizes.button),
            onClick = { viewModelInputs.cancel() },
            content = {
                Icon(
                    modifier = Modifier.fillMaxSize(0.9f),
                    imageVector = closeIcon,
                    contentDescription = "",
                    tint = ColorDefaults.primaryDark
                )
            }
        )

        // The factory runs once per view instance; update runs after it and again on later
        // updates, and each run calls loadUrl with the state's URL.
        AndroidView(
            modifier = Modifier
                .fillMaxSize(1f),
            factory = { context ->
                WebView(context).apply {

                    val cookieManager = webViewClient.cookiesAPI.cookieManager
                    webViewClient.apply {
                        cookieManager.apply {
                            // Existing cookies are cleared before the sync below, so only cookies
                            // set from here on are left.
                            removeAllCookies(null)
                            cookiesAPI.syncCookies(url = webViewState.data.url)
                            // The listener wraps the screen's contract inputs with the base URL
                            // taken from the client's urlApi.
                            listener = PromotionConfig(
                                promotionInputs = viewModelInputs,
                                baseUrl = urlApi.baseUrl()
                            )
                        }
                    }

                    // The client is attached only after its listener and cookies are set up.
                    this.webViewClient = webViewClient

                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )

                    settings.apply {
                        // The user-agent string is taken from the state's headers value.
                        userAgentString = webViewState.data.headers
                        javaScriptEnabled = true
                        loadWithOverviewMode = true
                        useWideViewPort = true
                        // LOAD_NO_CACHE fetches every page load from the network, ignoring cached
                        // copies.
                        cacheMode = WebSettings.LOAD_NO_CACHE
                        domStorageEnabled = true
                    }

                    // Third-party cookies are accepted for this WebView only, not for other web
                    // views.
                    cookieManager.setAcceptThirdPartyCookies(
                        this,
                        true
                    )
                }
            },
            update = { webView ->
                webView.loadUrl(webViewState.data.url)
                localWebView.value = webView
            }
        )

        // With Unit as the key, the effect is set up once per entry into composition, and
        // onDispose runs when the screen leaves it.
        DisposableEffect(Unit) {
            onDispose {
                localWebView.value?.destroy()
            }
        }
    }
}
