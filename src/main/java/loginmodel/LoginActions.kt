package loginmodel

import app.login.model.LoginUiLogos
import com.velnedex.ballybet.features.account.domain.models.LoginLayoutConfigurationsEntity
import com.velnedex.ballybet.shared.models.exception.LoginException

/**
 * What the login screen asks of its view model outside the form fields: clicks, smart lock and
 * biometric outcomes, and the screen's configuration.
 */
interface LoginActions {
    fun getLoginFooterTitle(): String?

    fun getLoginFooterSubtitle(): String?

    fun getLoginLayoutConfigurations(): LoginLayoutConfigurationsEntity

    fun getLogoUrls(): LoginUiLogos

    fun getLoginLogoUrl(): String?

    fun isComplianceOnLoginEnabled(): Boolean

    fun isFitToPlayEnabled(): Boolean

    fun isOtpProgressBarEnabled(): Boolean

    fun onSmartLockPickerShown()

    fun onSmartLockCredentialsSelected(username: String, password: String)

    fun onSmartLockDismissed()

    fun onBiometricButtonClicked()

    fun onBiometricNotSupported()

    fun onBiometricLoginFallback()

    fun onBiometricLoginError()

    fun onBiometricLoginCancelled()

    fun onBiometricLockout()

    fun onBiometricLoginClicked()

    fun onAuthenticationErrorHandled()

    fun onBiometricNextTime(rememberThisDeviceSelected: Boolean)

    fun skipBiometricPrompt()

    fun onLogoClicked()

    fun onGarriRioClicked()

    fun onLoginDismissed()

    fun onRegistrationClicked()

    fun onAuxiliaryAction()

    fun onForgottenDetailsClicked()

    fun onLoginError()

    fun onLoginCompleted()

    fun showLoginError(exception: LoginException)
}
