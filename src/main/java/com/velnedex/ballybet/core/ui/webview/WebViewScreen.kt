package com.velnedex.ballybet.core.ui.webview

import android.webkit.CookieManager
import android.webkit.WebView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.SnackbarResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.filedownloader.FileDownloadManager
import app.microapp.MicroAppEffect
import app.webbridge.WebMessageBridge
import com.velnedex.ballybet.core.ui.webview.viewmodel.WebViewViewModel
import com.velnedex.ballybet.webview.api.WebViewEventHandler
import com.velnedex.ballybet.webview.model.MicroAppType
import com.velnedex.compose.components.buttons.defaults.CloseButtonComponent
import com.velnedex.compose.theme.Paddings
import dimens.ButtonSizes
import headers.HeadersProvider
import messages.MicroAppConfig
import webview2.ChromeClient
import webview2.WebViewClientProvider

/**
 * The web view screen: the page (a micro app or any other page of the site) in a web view with the
 * app's headers, its client from [webViewClientProvider], its bridge as "Android", downloads to
 * [fileDownloadManager]; the load progress on top, pop-up windows in a full screen dialog, the
 * close button when asked for and the view model's messages as snack bars.
 */
@Composable
fun WebViewScreen(
    viewModel: WebViewViewModel,
    webViewData: MicroAppConfig,
    url: String,
    isPaymentsLobby: Boolean,
    microAppType: MicroAppType?,
    paymentAction: String?,
    garriRioRoute: String?,
    eventHandler: WebMessageBridge?,
    webViewClientProvider: WebViewClientProvider,
    webViewEventHandler: WebViewEventHandler,
    headersProvider: HeadersProvider,
    cookieManager: CookieManager,
    lifecycleOwner: LifecycleOwner,
    fileDownloadManager: FileDownloadManager,
    shouldShowCloseButton: Boolean,
) {
    val progress = remember { mutableStateOf(0f) }
    val loading = remember { mutableStateOf(true) }
    val newWindowWebView = remember { mutableStateOf<WebView?>(null) }
    val newWindowVisible = remember { mutableStateOf(false) }
    val snackbarHostState = remember { SnackbarHostState() }
    val effect by viewModel.loadingState.collectAsStateWithLifecycle(lifecycleOwner = lifecycleOwner)

    LaunchedEffect(effect) {
        (effect as? MicroAppEffect.ShowSnackBar)?.let { snackBar ->
            val result = snackbarHostState.showSnackbar(snackBar.message, snackBar.buttonTitle, SnackbarDuration.Long)
            if (result == SnackbarResult.ActionPerformed) snackBar.action?.invoke()
            viewModel.setStateToIdle()
        }
    }

    Box(modifier = Modifier.fillMaxSize()) {
        AndroidView(
            modifier = Modifier.fillMaxSize(),
            factory = { context ->
                WebView(context).apply {
                    settings.javaScriptEnabled = true
                    settings.domStorageEnabled = true
                    settings.setSupportMultipleWindows(isPaymentsLobby)
                    settings.javaScriptCanOpenWindowsAutomatically = isPaymentsLobby
                    cookieManager.setAcceptThirdPartyCookies(this, true)
                    webViewClient = webViewClientProvider.create(
                        webViewData, microAppType, paymentAction, garriRioRoute, webViewEventHandler
                    )
                    webChromeClient = ChromeClient(
                        WebViewChromeClient(progress, loading, newWindowWebView, newWindowVisible, webViewEventHandler)
                    )
                    eventHandler?.let { addJavascriptInterface(it, "Android") }
                    setDownloadListener(fileDownloadManager)
                    webViewEventHandler.setSavedWebView(this)
                    loadUrl(url, headersProvider.getHeaders())
                }
            }
        )
        if (loading.value) {
            LinearProgressIndicator(
                progress = progress.value / 100f,
                modifier = Modifier.fillMaxWidth().align(Alignment.TopCenter)
            )
        }
        if (shouldShowCloseButton) {
            CloseButtonComponent(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(Paddings.medium)
                    .size(ButtonSizes.close),
                callback = { webViewEventHandler.closeActivity(false) },
                tint = MaterialTheme.colors.primary
            )
        }
        if (newWindowVisible.value) {
            FullScreenDialog(newWindowWebView.value) {
                newWindowVisible.value = false
            }
        }
        SnackbarHost(hostState = snackbarHostState, modifier = Modifier.align(Alignment.BottomCenter))
    }
}
