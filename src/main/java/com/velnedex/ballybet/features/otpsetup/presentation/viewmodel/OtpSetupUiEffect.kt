/*
 * One-off navigation effects from the view model. Both URL cases may carry an empty string when no
 * link is available.
 */
package com.velnedex.ballybet.features.otpsetup.presentation.viewmodel

sealed class OtpSetupUiEffect {
  object Unhandled : OtpSetupUiEffect()
  object NavigateToHome : OtpSetupUiEffect()
  data class NavigateToFAQNoAccessPhoneNumber(val noAccessPhoneNumberUrl: String) : OtpSetupUiEffect()
  data class NavigateToHelpUrl(val helpUrl: String) : OtpSetupUiEffect()
}
