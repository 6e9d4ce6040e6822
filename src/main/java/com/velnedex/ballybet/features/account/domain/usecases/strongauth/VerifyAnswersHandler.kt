/*
 * Submits strong-authentication answers and, after certain failures, recovers on the next call by
 * logging in again before it verifies. A single flag carries state from one call to the next. A
 * failed verification whose exception differs from a Generic exception built with null sets the
 * flag. The next submitAnswers clears it and takes the re-login path instead of plain
 * verification. Callers are therefore expected to call submitAnswers again after such a failure.
 */
package com.velnedex.ballybet.features.account.domain.usecases.strongauth

import login.LoginUseCase2
import com.velnedex.ballybet.features.account.domain.entities.VerifyAnswersInputEntity
import com.velnedex.ballybet.shared.models.exception.LoginException
import login.LoginFormInput
import login.LoginResponse
import usecase.AuthenticateWithTokenUseCase
import app.account.verification.VerifyAnswersContract
import app.account.verification.VerifyAnswersUseCase2

class VerifyAnswersHandler(
    private val verifyAnswersUseCase: VerifyAnswersUseCase2,
    private val loginUseCase: LoginUseCase2,
    private val authenticateWithTokenUseCase: AuthenticateWithTokenUseCase,
) : VerifyAnswersContract {

    private var shouldRetryLogin = false

    override suspend fun submitAnswers(
        verifyAnswersInput: VerifyAnswersInputEntity,
        loginInput: LoginFormInput,
        authenticateWithToken: Boolean
    ): LoginResponse {
        return if (shouldRetryLogin) {
            // The flag is cleared before the retry, so a failure on the retried path does not set
            // up another retry.
            shouldRetryLogin = false
            performLoginOnStrongAuthPreviouslyFailed(verifyAnswersInput, loginInput, authenticateWithToken)
        } else {
            val verifyAnswersResult = verifyAnswersUseCase.verifyAnswers(verifyAnswersInput)
            if (!verifyAnswersResult.success && verifyAnswersResult.exception != LoginException.Generic(null)) {
                shouldRetryLogin = true
            }
            verifyAnswersResult
        }
    }

    /**
     * Logs in again (with the token or with the login input), then repeats the answer verification
     * with the next verification id.
     */
    private suspend fun performLoginOnStrongAuthPreviouslyFailed(
        verifyAnswersInput: VerifyAnswersInputEntity,
        loginInput: LoginFormInput,
        authenticateWithToken: Boolean
    ): LoginResponse {
        // A missing id counts as 0, so null becomes "1" and "4" becomes "5". A non-numeric id
        // makes toInt throw.
        val incrementedVerificationId = ((verifyAnswersInput.verificationId?.toInt() ?: 0) + 1).toString()
        val updatedVerifyAnswersInput = VerifyAnswersInputEntity(incrementedVerificationId, verifyAnswersInput.answers)

        if (authenticateWithToken) {
            authenticateWithTokenUseCase.authenticate()
        } else {
            loginUseCase.login(loginInput)
        }

        return verifyAnswersUseCase.verifyAnswers(updatedVerifyAnswersInput)
    }
}
