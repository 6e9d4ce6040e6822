/*
 * Verifies an OTP challenge and verification id through the account API. On a success code it
 * applies the returned member entity in a fixed order: process the result, record last login time,
 * refresh session status, possibly load more from rewardGalvoLixProvider, set loading, and submit
 * the remember-MFA token if asked. Failure codes become a failed LoginResponse.
 */
package com.velnedex.ballybet.features.account.domain.usecases.otp

import app.account.api.AccountApi
import app.account.api.ProgressState
import app.account.api.ResultSource
import app.account.entity.VerifyOtpInputEntity
import com.velnedex.ballybet.features.account.domain.models.VerifyOtpInput
import com.velnedex.ballybet.shared.models.exception.LoginException
import lastlogin.LastLoggedInProvider
import login.LoginResponse
import app.login.LoginExceptionFactory
import otpusecases.VerifyOtp
import app.network4.SuccessCodeRange
import app.state2.ContentLoader

class VerifyOtpUseCase(
    private val dataSource: AccountApi,
    private val sessionDataSource: ProgressState,
    private val memberDataSource: ResultSource,
    private val rewardGalvoLixProvider: ContentLoader<*>,
    private val lastLoggedInProvider: LastLoggedInProvider,
) : VerifyOtp {

    override suspend fun verifyOtp(
        verifyOtpInput: VerifyOtpInput,
        rememberDevice: Boolean
    ): LoginResponse {
        val responseModel = dataSource.updateSettings(
            VerifyOtpInputEntity(verifyOtpInput.challenge, verifyOtpInput.verificationId)
        )

        return if (responseModel.responseCode in SuccessCodeRange.successRange) {
            // A success response without a memberEntity skips every one of these side effects but
            // still returns success.
            responseModel.memberEntity?.let {
                memberDataSource.processResult(it)
                lastLoggedInProvider.setLastLoggedIn(it.lastLoggedInMillis)
                sessionDataSource.refreshStatus()
                // Only loads the next page when hasMore is true.
                if (rewardGalvoLixProvider.hasMore) {
                    rewardGalvoLixProvider.loadNext()
                }
                sessionDataSource.setLoading(true)
                val rememberMfaJwt = it.rememberMfaJwt
                // The token is submitted only when the server returned one and the caller passed
                // rememberDevice as true.
                if (rememberMfaJwt != null && rememberDevice) {
                    dataSource.submitOtp(rememberMfaJwt)
                }
            }
            LoginResponse(
                true,
                LoginException.Irrelevant(null)
            )
        } else if (responseModel.responseCode == 9999) {
            // Code 9999 does not go through LoginExceptionFactory and always yields a Generic
            // exception with no cause.
            LoginResponse(
                false,
                LoginException.Generic(null)
            )
        } else {
            // Every other non-success code, including values the factory may not know, is mapped
            // from the code plus the response's error.
            LoginResponse(
                false,
                LoginExceptionFactory.toLoginException(responseModel.responseCode, responseModel.error)
            )
        }
    }
}
