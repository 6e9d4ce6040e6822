/*
 * Runs the answer-verification call and turns its response code and member data into a login
 * result. On a success code with a member present, the member is passed to the result source. The
 * progress state is then set loading and refreshed, the content loader fetches its next page if it
 * has more, and any remember-MFA token is submitted. Whether the call succeeded or failed, the OTP
 * setup helper can replace the plain response when setup is required, except when the code is
 * 9999.
 */
package com.velnedex.ballybet.features.account.domain.usecases.strongauth

import app.account.api.AccountApi
import app.account.api.ProgressState
import app.account.api.ResultSource
import app.login.LoginExceptionFactory
import app.state2.ContentLoader
import otp.OtpSetupHelper
import app.account.verification.VerifyAnswersUseCase2
import app.network4.SuccessCodeRange
import com.velnedex.ballybet.features.account.domain.entities.VerifyAnswersInputEntity
import com.velnedex.ballybet.shared.models.exception.LoginException
import login.LoginResponse

class VerifyAnswersUseCase(
    private val dataSource: AccountApi,
    private val sessionDataSource: ProgressState,
    private val memberDataSource: ResultSource,
    private val rewardGalvoLixProvider: ContentLoader<*>,
    private val otpSetupHelper: OtpSetupHelper,
) : VerifyAnswersUseCase2 {

    /**
     * The with block puts the response's responseCode, memberEntity and error in scope, and the
     * whole if/else expression is the function's return value.
     */
    override suspend fun verifyAnswers(entity: VerifyAnswersInputEntity) = with(dataSource.verifyAnswers(entity)) {
        if (responseCode in SuccessCodeRange.successRange) {
            // When memberEntity is null, every side effect is skipped, but a success result is
            // still built below.
            memberEntity?.let { result ->
                memberDataSource.processResult(result)
                sessionDataSource.apply {
                    setLoading(true)
                    refreshStatus()
                }
                rewardGalvoLixProvider.apply {
                    if (hasMore) { loadNext() }
                }

                // The token is submitted only after the member and session updates have run.
                result.rememberMfaJwt?.let {
                    dataSource.submitOtp(it)
                }
            }

            // This check runs even when memberEntity is null; the true flag marks the OTP setup
            // result as coming from a successful verification.
            if (otpSetupHelper.isOtpSetupRequired(memberEntity)) {
                otpSetupHelper.buildOtpSetupResult(memberEntity?.mfaOnboarding, true)
            } else {
                LoginResponse(true, LoginException.Irrelevant(null))
            }
        } else {
            // Code 9999 skips the OTP setup check and the exception factory and always gives a
            // generic failure.
            if (responseCode == 9999) {
                LoginResponse(false, LoginException.Generic(null))
            } else {
                // A failed call can still lead to OTP setup, built with the false flag.
                if (otpSetupHelper.isOtpSetupRequired(memberEntity)) {
                    otpSetupHelper.buildOtpSetupResult(memberEntity?.mfaOnboarding, false)
                } else {
                    LoginResponse(false, LoginExceptionFactory.toLoginException(responseCode, error))
                }
            }
        }
    }
}
