/*
 * Lists the one-off actions the login flow can ask its screen to carry out: popups, toasts,
 * loading indicators, navigation, biometric setup and credential storage. Because the hierarchy is
 * sealed, a when over it can be exhaustive.
 */
package app.login.model

import com.velnedex.ballybet.features.account.domain.entities.FitToPlayConfigurationsEntity
import com.velnedex.ballybet.features.account.presentation.output.LoginType

sealed class LaunchAction {
    /**
     * Carries the popup configuration together with the login type and the entered username and
     * password, either of which may be null.
     */
    data class LaunchFitToPlayPopup(val configuration: FitToPlayConfigurationsEntity, val loginType: LoginType, val username: String?, val password: String?) : LaunchAction()
    data class LaunchToast(val message: String) : LaunchAction()
    object RetryAction : LaunchAction()
    object DismissAction : LaunchAction()
    object OpenSettingsAction : LaunchAction()
    object ShowErrorAction : LaunchAction()
    object ShowLoadingAction : LaunchAction()
    object HideLoadingAction : LaunchAction()
    object NavigateBackAction : LaunchAction()
    object ForgotPasswordAction : LaunchAction()
    object SignUpAction : LaunchAction()
    object BiometricSetupSkipped : LaunchAction()
    /** Asks the screen whether biometrics can be used: available prompts, unavailable falls back to the form. */
    object CheckBiometricAvailability : LaunchAction()
    /** Opens the system's biometric enrolment. */
    object EnrollBiometrics : LaunchAction()
    /**
     * Unlike the popup action, both credentials are required here.
     */
    data class StoreCredentials(val username: String, val password: String) : LaunchAction()
}
