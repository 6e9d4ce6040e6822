/*
 * Asks the account API to resend an OTP and turns the response code into a LoginResponse. A code
 * in SuccessCodeRange.successRange gives success with an Irrelevant exception, and any other code
 * gives failure with an exception built from that code.
 */
package com.velnedex.ballybet.features.account.domain.usecases.otp

import app.account.api.AccountApi
import com.velnedex.ballybet.features.account.domain.models.ResendOtpRequest
import com.velnedex.ballybet.shared.models.exception.LoginException
import login.LoginResponse
import app.login.LoginExceptionFactory
import otpusecases.ResendOtp
import app.network4.SuccessCodeRange

class ResendOtpUseCase(
    private val dataSource: AccountApi,
) : ResendOtp {

    override suspend fun resendOtp(resendOtpRequest: ResendOtpRequest): LoginResponse {
        val responseModel = dataSource.resendOtp(resendOtpRequest)
        return if (responseModel.responseCode in SuccessCodeRange.successRange) {
            LoginResponse(
                true,
                LoginException.Irrelevant(null)
            )
        } else {
            // Every code outside the success range goes to LoginExceptionFactory together with the
            // response's error value.
            LoginResponse(
                false,
                LoginExceptionFactory.toLoginException(responseModel.responseCode, responseModel.error)
            )
        }
    }
}
