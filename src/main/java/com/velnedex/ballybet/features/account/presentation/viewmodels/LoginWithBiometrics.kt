/*
 * Logs in with the stored biometric token and routes the result much like the password login. A
 * success marks the UI finished and tracks it, and an OtpSetupRequired attached to that success
 * also hides loading. Token errors and invalid credentials clear the stored token before showing
 * an error. Other failures go through validation with empty credentials.
 */
package com.velnedex.ballybet.features.account.presentation.viewmodels

import app.login.model.LaunchAction
import com.velnedex.ballybet.features.account.presentation.output.LoginUiState
import com.velnedex.ballybet.shared.models.exception.LoginException

private suspend fun LoginViewModel.loginWithBiometrics() {
    val response = authenticateWithBiometricTokenUseCase.authenticate()

    showLoading(false)

    if (response.isSuccess) {
        updateState(LoginUiState.Finished)
        trackLoginSuccess()
        if (response.exception is LoginException.OtpSetupRequired)
            emitEffect(LaunchAction.HideLoadingAction)
    } else {
        if (response.exception is LoginException.StrongAuthRequired)
            // isOnFailedBiometric marks that strong auth came from a biometric attempt. No
            // username or password is passed because this path has none.
            showStrongAuthRequired(
                strongAuthRequired = response.exception as LoginException.StrongAuthRequired,
                isOnFailedBiometric = true
            )
        else if (response.exception is LoginException.OtpAuthRequired) {
            showOtpAuthRequired(
                otpAuthRequired = response.exception as LoginException.OtpAuthRequired
            )
        } else if (response.exception is LoginException.KycFailure) {
            emitEffect(LaunchAction.ShowLoadingAction)
        } else if (response.exception is LoginException.TermsAndConditions) {
            emitEffect(LaunchAction.SignUpAction)
        } else {
            // A token error clears the stored token and shows that same exception, with no failure
            // tracking.
            if (response.exception is LoginException.BiometricTokenError) {
                clearBiometricTokenUseCase.invoke()
                showLoginError(response.exception as LoginException.BiometricTokenError)
            } else {
                if (response.exception is LoginException.InvalidCredentialsWithAttempts) {
                    clearBiometricTokenUseCase.invoke()
                    // Shown as BiometricInvalidCredentials with a null argument rather than the
                    // original exception.
                    showLoginError(LoginException.BiometricInvalidCredentials(null))
                } else {
                    applyValidationResult(
                        response,
                        username = "",
                        password = "",
                        biometricLogin = true
                    )
                }
                // Runs after both the invalid-credentials and the validation branches.
                trackLoginFailure()
            }
        }
    }
}
