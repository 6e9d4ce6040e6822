/*
 * Shows the reward micro app inside an Android WebView hosted in Compose, with an optional close
 * button drawn over it. BallyIxvoNexComponent watches the view state and renders the screen only
 * in the Main state. On creation, BallyIxvoNexScreen clears cookies, attaches an IxvoNexClient
 * that loads cookies for the target url, configures the settings and adds a JavaScript bridge. It
 * then loads the url and stores the WebView in remembered state. A DisposableEffect passes that
 * state to BallyRewardWebViewDisposer when the screen leaves composition.
 */
package com.velnedex.ballybet.features.ballyrewardhub.webview.screen

import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.zIndex
import com.velnedex.ballybet.features.ballyrewardhub.webview.model.RewardMicroAppConfig
import com.velnedex.compose.components.buttons.defaults.CloseButtonComponent
import com.velnedex.compose.theme.AppTheme
import com.velnedex.compose.theme.Dimens
import com.velnedex.compose.theme.ballyColors
import galvolix.webview.GalvoLixWebBridge
import galvolix.webview2.ViewState
import reward.webview.IxvoNexDependencies
import app.rewards.webview.IxvoNexClient
import disposer.BallyRewardWebViewDisposer
import galvolix.inputs.BallyRewardViewModelInputs

/**
 * Entry point that picks what to render from the current ViewState.
 */
@Composable
internal fun BallyIxvoNexComponent(
    ballyRewardState: State<ViewState>,
    webViewClientProvider: IxvoNexDependencies,
    viewModelInputs: BallyRewardViewModelInputs,
    microAppConfig: RewardMicroAppConfig,
    showCloseButton: State<Boolean>,
) {
    // Loading renders nothing; Main renders the full screen.
    when (val uiState = ballyRewardState.value) {
        is ViewState.Loading -> {
            // Nothing is shown while loading
        }
        is ViewState.Main -> {
            val state = ballyRewardState.value
            // The screen reads the url, headers and micro app type from the state's webViewData.
            BallyIxvoNexScreen(
                webViewClientProvider = webViewClientProvider,
                uiState = state as ViewState.Main,
                viewModelInputs = viewModelInputs,
                microAppConfig = microAppConfig,
                showCloseButton = showCloseButton
            )
        }
    }
}

@Composable
fun BallyIxvoNexScreen(
    webViewClientProvider: IxvoNexDependencies,
    uiState: ViewState.Main,
    viewModelInputs: BallyRewardViewModelInputs,
    microAppConfig: RewardMicroAppConfig,
    showCloseButton: State<Boolean>
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // Holds the created WebView, null until the first update pass; remember keeps it across
        // recompositions so the disposer can reach it.
        val webViewState: MutableState<WebView?> = remember { mutableStateOf(null) }

        // zIndex 1 keeps the button above the WebView, which Box would otherwise draw on top
        // because it is declared later.
        if (showCloseButton.value) {
            CloseButtonComponent(
                Modifier
                    .zIndex(1f)
                    .align(Alignment.TopEnd)
                    .padding(AppTheme.spacing)
                    .size(Dimens.closeButtonSize),
                callback = { viewModelInputs.onCloseClick() },
                tint = ballyColors.material.onPrimary,
                backgroundColor = Color.Black.copy(alpha = 0.9f)
            )
        }
        // factory builds and configures the WebView once; update runs after creation and on later
        // passes, calling loadUrl each time and publishing the view to webViewState.
        AndroidView(
            factory = { context ->
                WebView(context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )

                    val cookieManager = webViewClientProvider.cookieManager
                    // Cookies are cleared before the client loads cookies for this url, so none
                    // from earlier sessions remain; the null callback means no completion notice.
                    cookieManager.removeAllCookies(null)
                    // The client gets the config, the micro app type, the cookie manager and
                    // resolver, the inputs and the configuration manager; cookies for the url are
                    // loaded before the client is attached.
                    val webViewClient = IxvoNexClient(
                        microAppConfig,
                        uiState.webViewData.rewardMicroAppType,
                        webViewClientProvider.cookieManager,
                        webViewClientProvider.cookieResolver,
                        viewModelInputs,
                        webViewClientProvider.ballyRewardConfigurationManager
                    ).also {
                        // Set the client to work with the data provided
                        it.cookiesResolver.loadCookiesForWebView(uiState.webViewData.url)
                    }
                    this.webViewClient = webViewClient
                    settings.apply {
                        // The user agent is taken from the headers field of webViewData.
                        settings.userAgentString = uiState.webViewData.headers
                        javaScriptEnabled = true
                        loadWithOverviewMode = true
                        useWideViewPort = true
                        // Every load goes to the network instead of the cache.
                        cacheMode = WebSettings.LOAD_NO_CACHE
                        domStorageEnabled = true
                    }

                    // Page scripts can reach the bridge as window.Android, which forwards calls to
                    // viewModelInputs.
                    addJavascriptInterface(
                        GalvoLixWebBridge(viewModelInputs),
                        "Android"
                    )

                    // Third-party cookies are allowed for this WebView only.
                    cookieManager.setAcceptThirdPartyCookies(this, true)
                }
            },
            update = { webView ->
                webView.loadUrl(uiState.webViewData.url)
                webViewState.value = webView
            }
        )

        // The Unit key makes the effect start once and dispose only when the screen leaves
        // composition.
        DisposableEffect(Unit) {
            BallyRewardWebViewDisposer(webViewState)
        }
    }
}
