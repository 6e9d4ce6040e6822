/*
 * Screen state: Initial until the view model packs the URL, web view client and user agent into
 * Main.
 */
package com.velnedex.ballybet.features.otpsetup.presentation.viewmodel

import app.otp.OtpSetupWebViewClient

sealed class OtpSetupUiState {
  object Initial : OtpSetupUiState()

  data class Main(
    val otpSetupFinalUrl: String,
    val otpSetupWebViewClient: OtpSetupWebViewClient,
    val userAgentString: String
  ) : OtpSetupUiState()
}
