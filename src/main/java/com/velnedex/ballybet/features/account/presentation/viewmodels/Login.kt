/*
 * Runs a username and password login and routes the result by its exception type. A success
 * records tracking, asks the UI to store the credentials, and saves a biometric token when the
 * checkbox is ticked. A failure leads to the strong-auth or OTP prompts, a KYC or terms effect, or
 * a generic validation error.
 */
package com.velnedex.ballybet.features.account.presentation.viewmodels

import app.login.model.LaunchAction
import com.velnedex.ballybet.features.account.presentation.output.BaseFormState
import com.velnedex.ballybet.shared.models.exception.LoginException
import login.LoginFormInput

private suspend fun LoginViewModel.login(
    username: String,
    password: String,
    rememberMfaJwt: String?,
    state: BaseFormState.FormState
) {
    val response = loginUseCase.invoke(
        LoginFormInput(username, password, rememberMfaJwt)
    )

    // Loading is hidden before branching, so every outcome starts with the spinner off.
    showLoading(false)

    if (response.isSuccess) {
        // A success can still carry OtpSetupRequired; closePending is true only in that case.
        closePending = response.exception is LoginException.OtpSetupRequired
        trackLoginSuccess()
        emitEffect(LaunchAction.StoreCredentials(state.username, state.password))

        if (state.biometricCheckBoxChecked)
            // Saved with a null MFA token, unlike generateAndSaveBiometricToken, which fetches
            // one.
            generateBiometricTokenUseCase.save(
                LoginFormInput(state.username, state.password, null)
            )
    } else {
        if (response.exception is LoginException.StrongAuthRequired)
            showStrongAuthRequired(
                username = username,
                password = password,
                showBiometricOption = state.biometricCheckBoxChecked,
                biometricTokenPresent = state.biometricTokenPresent,
                strongAuthRequired = response.exception as LoginException.StrongAuthRequired
            )
        else if (response.exception is LoginException.OtpAuthRequired)
            showOtpAuthRequired(
                username = username,
                password = password,
                showBiometricOption = state.biometricCheckBoxChecked,
                biometricTokenPresent = state.biometricTokenPresent,
                otpAuthRequired = response.exception as LoginException.OtpAuthRequired
            )
        else if (response.exception is LoginException.KycFailure) {
            emitEffect(LaunchAction.ShowLoadingAction)
        } else if (response.exception is LoginException.TermsAndConditions) {
            emitEffect(LaunchAction.SignUpAction)
        } else {
            // Only exceptions unmatched above reach here, and only this branch tracks a failure.
            trackLoginFailure()
            applyValidationResult(response, username, password, false)
        }
    }
}
