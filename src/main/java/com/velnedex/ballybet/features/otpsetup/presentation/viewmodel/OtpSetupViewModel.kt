/*
 * Drives the OTP setup WebView screen. Calling initialiseWebView moves uiState from Initial to
 * Main, building the parameterised URL, a fresh web view client and the REST user agent. As
 * OtpSetupInputs, the view model receives page events through the bridge and maps NAVIGATE targets
 * to one-off effects on uiEffects. Effects are emitted from viewModelScope.
 */
package com.velnedex.ballybet.features.otpsetup.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.ProfileProvider
import app.cookies.OtpSetupWebViewClientProvider
import app.environment.EnvironmentProvider
import app.common.model.RemoteFeatureConfigurationProvider
import headers.HeadersProvider
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.flags2.OtpBypassHandler
import otpevent.OtpSetupEvent
import otpinputs.OtpSetupInputs
import urlutils.UrlUtils

private const val OTP_SETUP_RELATIVE_URL = "/api/native/unifiedMFE_V2.html"

class OtpSetupViewModel(
  private val environmentProvider: EnvironmentProvider,
  private val otpConfigurationManager: ProfileProvider,
  private val otpSetupWebViewClientProvider: OtpSetupWebViewClientProvider,
  private val headersProvider: HeadersProvider,
  val remoteFeatureConfigurationProvider: RemoteFeatureConfigurationProvider,
  val otpBypassHandler: OtpBypassHandler,
  private val urlUtils: UrlUtils,
) : ViewModel(), OtpSetupInputs {

  /**
   * Both inputs and outputs return this same instance, exposed under two roles.
   */
  val inputs = this
  val outputs = this

  val uiState = MutableStateFlow<OtpSetupUiState>(OtpSetupUiState.Initial)
  /**
   * With no replay, an effect sent while nothing collects is dropped, and emit suspends until all
   * current collectors take it.
   */
  val uiEffects: MutableSharedFlow<OtpSetupUiEffect?> = MutableSharedFlow()

  fun initialiseWebView() {
    // The path is joined by plain concatenation, so a base B becomes
    // B/api/native/unifiedMFE_V2.html before app parameters are added.
    val otpSetFinalUrl = environmentProvider.getDefaultUrl() + OTP_SETUP_RELATIVE_URL

    val otpSetupFinalUrl = urlUtils.addAppParameters(otpSetFinalUrl)
    // Each call creates a new client, which carries the cookieManager and cookiesResolver that the
    // component uses.
    val cookieStorageWebViewClient = otpSetupWebViewClientProvider.create()
    val userAgentString = headersProvider.getRestUserAgent()
    viewModelScope.launch {
      uiState.emit(
        OtpSetupUiState.Main(
          otpSetupFinalUrl = otpSetupFinalUrl,
          otpSetupWebViewClient = cookieStorageWebViewClient,
          userAgentString = userAgentString
        )
      )
    }
  }

  /**
   * Launching lets non-suspending callers, such as the bridge path, send effects without blocking.
   */
  fun sendUiEffect(uiEffect: OtpSetupUiEffect) {
    viewModelScope.launch {
      uiEffects.emit(uiEffect)
    }
  }

  override fun handleOtpSetupEvent(otpSetupEvent: OtpSetupEvent) {
    // LOAD_COMPLETE and any unlisted type are ignored, so only NAVIGATE produces effects.
    when (otpSetupEvent.type) {
      "LOAD_COMPLETE" -> {}
      "NAVIGATE" -> {
        // A NAVIGATE event with no data or no name is ignored, while an unknown name sends
        // Unhandled.
        when (otpSetupEvent.data?.name) {
          null -> {}
          "HOME" -> {
            // When setup is required, reaching HOME disables the bypass before the navigation
            // effect is sent.
            if (remoteFeatureConfigurationProvider.isOtpSetupRequired()) {
              otpBypassHandler.setEnabled(false)
            }
            sendUiEffect(OtpSetupUiEffect.NavigateToHome)
          }
          "FAQ_HOME" -> {
            // A missing stored environment or help URL yields an empty string, and the effect is
            // still sent.
            val helpUrl = environmentProvider.getStoredEnvironment()?.helpUrl.orEmpty()
            sendUiEffect(OtpSetupUiEffect.NavigateToHelpUrl(helpUrl = helpUrl))
          }
          "FAQ_NO_ACCESS_PHONE_NUMBER" -> {
            val noAccessPhoneNumberUrl = otpConfigurationManager.profile.noAccessPhoneNumberFAQLink.orEmpty()
            sendUiEffect(OtpSetupUiEffect.NavigateToFAQNoAccessPhoneNumber(noAccessPhoneNumberUrl = noAccessPhoneNumberUrl))
          }
          else -> sendUiEffect(OtpSetupUiEffect.Unhandled)
        }
      }
    }
  }
}
