/*
 * Shows the sports web content in a WebView embedded in Compose. The factory builds and configures
 * the WebView once: it clears cookies, loads cookies for the wrapper path, applies settings,
 * exposes the JavaScript bridge and loads the wrapper URL. The update step posts a
 * WebViewEvaluator for the current view state and stores the WebView in state. The back handler
 * and the disposer both read that stored WebView.
 */
package com.velnedex.ballybet.sports.presentation.view

import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.velnedex.ballybet.sports.presentation.mfe.SportsWebViewClient
import app.sports.mfe.SportsMfeEnvironment
import app.sports.WebViewState
import webview.WebViewDisposer
import app.webview2.WebViewEvaluator as WebViewInitializer

@Composable
fun SportsScreenComponent(
    environment: SportsMfeEnvironment,
    viewState: WebViewState.Main,
    closeSportsCallback: () -> Unit
) {

    // This stays null until the first update runs, so a back press before then calls
    // closeSportsCallback.
    val webView = remember { mutableStateOf<WebView?>(null) }

    // Intercepts back presses: goes back in web history when possible, otherwise closes sports.
    BackHandler(enabled = true) {
        if (webView.value?.canGoBack() == true) {
            webView.value?.goBack()
        } else {
            closeSportsCallback.invoke()
        }
    }

    // update runs after the factory and again on recompositions with new arguments. Each run posts
    // a fresh WebViewEvaluator to the view's queue.
    AndroidView(
        modifier = Modifier.fillMaxSize(),
        factory = {
            WebView(it).apply webView@{
                val configurationProvider = environment.configurationProvider
                val cookieManager = environment.webViewClient.getCookieManager()
                // All existing cookies are removed before the sports cookies are loaded for the
                // wrapper path.
                cookieManager.removeAllCookies(null)
                (environment.webViewClient as SportsWebViewClient)
                    .apply {
                        // Inside this apply, this is the SportsWebViewClient. Members it lacks,
                        // such as settings and loadUrl, resolve to the enclosing WebView.
                        cookieApi.loadCookiesForWebView(getConfigurationProvider().provideConfiguration().wrapperPath)
                        // This installs the environment's client as the WebView's client.
                        webViewClient = this
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                        settings.apply {
                            // The default user agent is replaced entirely with the configured
                            // headers string.
                            userAgentString = configurationProvider.provideConfiguration().headersString
                            javaScriptEnabled = true
                            loadWithOverviewMode = true
                            useWideViewPort = true
                            cacheMode = WebSettings.LOAD_NO_CACHE
                            domStorageEnabled = true
                        }
                        // Page scripts reach the event handler as the global object Android, for
                        // example Android.postMessage(json).
                        addJavascriptInterface(environment.sportsEventHandler, "Android")
                        // this@webView is required here because plain this refers to the client.
                        cookieManager.setAcceptThirdPartyCookies(this@webView, true)
                        loadUrl(configurationProvider.provideConfiguration().wrapperPath)
                    }
            }
        },
        update = {
            it.post(
                WebViewInitializer(
                    webView = it,
                    environment = environment,
                    viewState = viewState
                )
            )
            webView.value = it
        }
    )

    // Dispose callback when Composable leaves the composition
    DisposableEffect(Unit) {
        // Unit as the key makes this effect run only once. The disposer receives the state holder,
        // not its value, so it can read whichever WebView is current when it is disposed.
        return@DisposableEffect WebViewDisposer(webView)
    }
}
