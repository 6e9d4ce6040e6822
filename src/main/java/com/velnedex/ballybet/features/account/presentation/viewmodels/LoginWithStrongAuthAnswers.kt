/*
 * Finishes a login that was paused for strong authentication by sending the user's answers
 * together with the saved username, password and MFA JWT to verifyAnswersHandler. Any running
 * countdown in timerJob is cancelled before the result is handled. On success the login is
 * tracked, the credentials may be stored and a biometric token may be saved. A StrongAuthFailed
 * result re-shows the questions and restarts the countdown. The other failures each map to their
 * own effect or error path.
 */
package com.velnedex.ballybet.features.account.presentation.viewmodels

import com.velnedex.ballybet.features.account.domain.entities.VerifyAnswersInputEntity
import com.velnedex.ballybet.features.account.presentation.output.BaseFormState
import com.velnedex.ballybet.shared.models.exception.LoginException
import login.LoginFormInput
import app.login.model.LaunchAction

/**
 * Processes all strong authentication questions and attempts login with provided answers.
 *
 * Verifies the strong authentication answers and handles the result including
 * secondary authentication (OTP) check.
 *
 * @param state Strong authentication form state containing verification ID and form data
 * @param pair Pair of the security questions and the secondary authentication value
 */
private suspend fun LoginViewModel.loginWithStrongAuthAnswers(
    state: BaseFormState.StrongAuthFormState,
    pair: Pair<List<String>, String>
) {
    val verifyAnswersInputEntity = VerifyAnswersInputEntity(
        verificationId = state.verificationId,
        form = state.form,
    )

    // The MFA JWT is fetched fresh here and goes into the login input, so verification can
    // complete the login.
    val mfaJwt = getMfaJwtUseCase()
    val loginFormInput = LoginFormInput(state.username, state.password, mfaJwt)

    val result = verifyAnswersHandler(
        verifyAnswersInputEntity = verifyAnswersInputEntity,
        loginFormInput = loginFormInput,
        shouldUseBiometricLogin = state.shouldUseBiometricLoginOnStrongAuthFailure
    )

    // The countdown is cancelled for every outcome; only the StrongAuthFailed branch starts a new
    // one.
    timerJob?.cancel()

    if (result.isSuccess()) {
        // closePending is true only when a successful result still carries OtpSetupRequired.
        closePending = result.exception is LoginException.OtpSetupRequired
        trackLoginSuccess()

        // The store effect is emitted only if both fields are filled; for example, an empty
        // password skips it.
        if (state.username.isNotEmpty() && state.password.isNotEmpty()) {
            emitEffect(
                LaunchAction.StoreCredentials(
                    username = state.username,
                    password = state.password
                )
            )
        }

        if (state.shouldGenerateBiometricToken) {
            // The token input has a null MFA JWT, unlike the login input built above.
            generateBiometricTokenUseCase.save(
                LoginFormInput(state.username, state.password, null)
            )
        }
    } else if (result.exception is LoginException.KycFailure) {
        emitEffect(LaunchAction.ShowLoadingAction)
    } else if (result.exception is LoginException.TermsAndConditions) {
        emitEffect(LaunchAction.SignUpAction)
    } else if (result.exception is LoginException.StrongAuthFailed) {
        val strongAuthFailed = result.exception as LoginException.StrongAuthFailed
        // The exception is rebuilt so the re-shown form keeps the questions and the secondary
        // authentication value from pair, while the message and attemptsRemain come from the
        // server.
        val newException = LoginException.StrongAuthFailed(
            message = strongAuthFailed.message,
            secondaryAuthentication = pair.second,
            questions = pair.first,
            attemptsRemain = strongAuthFailed.attemptsRemain
        )
        applyStrongAuthResult(
            result = result.withException(newException),
            form = state.form
        )
        startTimeoutCountdown()
    } else if (result.exception is LoginException.ExceededMaxLoginAttempts) {
        showMaxAttemptsExceeded()
    } else {
        // Any failure not matched above is handled as a strong-auth timeout and also tracked as a
        // login failure.
        onStrongAuthTimeout()
        trackLoginFailure()
    }
}
