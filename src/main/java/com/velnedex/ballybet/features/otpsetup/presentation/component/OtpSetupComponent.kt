/*
 * Renders the OTP setup screen from the view model's state. Initial shows nothing, and Main shows
 * a full-screen WebView. The WebView is configured once in the factory and then pointed at the
 * final URL in update. Page scripts reach the view model through the bridge object registered as
 * Android.
 */
package com.velnedex.ballybet.features.otpsetup.presentation.component

import android.annotation.SuppressLint
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.otp.bridge.OtpSetupBridge
import com.velnedex.ballybet.features.otpsetup.presentation.viewmodel.OtpSetupUiState
import jsbridge.JsBridgeHandler
import otpinputs.OtpSetupInputs
import app.otp.OtpSetupWebViewClient

@Composable
fun OtpSetupComponent(
  viewModelInputs: OtpSetupInputs,
  uiState: State<OtpSetupUiState>
) {
  // The Initial state renders nothing, so the screen stays blank until the view model emits Main.
  when (val state = uiState.value) {
    is OtpSetupUiState.Initial -> {}
    is OtpSetupUiState.Main ->
      OtpSetupMainComponent(
        viewModelInputs = viewModelInputs,
        otpSetupFinalUrl = state.otpSetupFinalUrl,
        otpSetupWebViewClient = state.otpSetupWebViewClient,
        userAgentString = state.userAgentString)
  }
}

@SuppressLint("SetJavaScriptEnabled")
@Composable
fun OtpSetupMainComponent(
  viewModelInputs: OtpSetupInputs,
  otpSetupFinalUrl: String,
  otpSetupWebViewClient: OtpSetupWebViewClient,
  userAgentString: String
) {
  Box(modifier = Modifier.fillMaxSize()) {
    // The factory builds and configures the view once. Update runs after it, so the URL loads only
    // after settings, bridge and cookies are in place.
    AndroidView(modifier = Modifier.fillMaxSize(), factory = { context ->
      WebView(context).apply webView@{
        webViewClient = otpSetupWebViewClient
        settings.apply {
          this.userAgentString = userAgentString
          javaScriptEnabled = true
          loadWithOverviewMode = true
          useWideViewPort = true
          // Caching is off, so every load fetches the page from the network.
          cacheMode = WebSettings.LOAD_NO_CACHE
          domStorageEnabled = true
        }
        // Page scripts call this object as window.Android. Their events are forwarded to
        // viewModelInputs, whose handleOtpSetupEvent maps them to navigation.
        addJavascriptInterface(OtpSetupBridge(JsBridgeHandler(), viewModelInputs), "Android")
        // Existing cookies are dropped first, and the resolver then loads the cookies for the
        // final URL. Third-party cookies are accepted for this view.
        otpSetupWebViewClient.cookieManager.apply {
          removeAllCookies(null)
          setAcceptThirdPartyCookies(this@webView, true)
        }
        otpSetupWebViewClient.cookiesResolver.loadCookiesForWebView(otpSetupFinalUrl)
      }
    }, update = { webView ->
      webView.loadUrl(otpSetupFinalUrl)
    })
  }
}
