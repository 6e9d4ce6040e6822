/*
 * Verifies an OTP answer, passing the remember-this-device choice, and routes the outcome. The
 * countdown timer is cancelled first, whatever the result. A wrong answer updates the OTP form
 * with the remaining attempts and restarts the countdown. Exceeding the maximum attempts, or any
 * other error, ends the flow and tracks a failure.
 */
package com.velnedex.ballybet.features.account.presentation.viewmodels

import app.login.model.LaunchAction
import com.velnedex.ballybet.features.account.domain.models.Challenge
import com.velnedex.ballybet.features.account.domain.models.VerifyOtpInput
import com.velnedex.ballybet.features.account.presentation.output.BaseFormState
import com.velnedex.ballybet.features.account.presentation.output.LoginUiState
import com.velnedex.ballybet.shared.models.exception.LoginException

private suspend fun LoginViewModel.loginWithOtp(
    answer: String,
    type: String,
    verificationId: String,
    state: BaseFormState.OtpFormState
) {
    val response = verifyOtpUseCase.invoke(
        VerifyOtpInput(Challenge(answer, type), verificationId),
        state.rememberThisDeviceSelected
    )

    // Stops the running countdown before any branch; a wrong answer starts a fresh one below.
    timerJob?.cancel()

    if (response.isSuccess) {
        trackLoginSuccess()
        handleSuccessfulOtpLogin(state)
    } else if (response.exception is LoginException.KycFailure) {
        emitEffect(LaunchAction.ShowLoadingAction)
    } else if (response.exception is LoginException.TermsAndConditions) {
        emitEffect(LaunchAction.SignUpAction)
    } else {
        if (response.exception is LoginException.StrongAuthFailed) {
            val attemptsRemain = (response.exception as? LoginException.StrongAuthFailed)?.attemptsRemain
            // Copies otpFormState rather than the passed state, keeping its other fields and
            // replacing only the error.
            val newState = otpFormState.copy(error = LoginException.StrongAuthFailed(attemptsRemain = attemptsRemain))
            updateState(LoginUiState.OtpAuth(newState))

            startTimeoutCountdown()
        } else if (response.exception is LoginException.ExceededMaxLoginAttempts) {
            showMaxAttemptsExceeded()
            trackLoginFailure()
        } else {
            onStrongAuthTimeout()
            trackLoginFailure()
        }
    }
}
