/*
 * Logs in with a stored biometric token: it fetches that token and an OTP token from the account
 * API, submits both, and maps the response to a LoginResponse. Codes outside the success range
 * become login exceptions. A successful response is checked in turn for strong auth, an OTP
 * challenge, required OTP setup and an entity error, and each of these returns early. Only when
 * none applies does it store the member data, record the last login time, refresh session state
 * and load the next reward page if there is one.
 */
package com.velnedex.ballybet.features.account.domain.usecases.biometric

import app.account.api.AccountApi
import app.account.api.ProgressState
import app.account.api.ResultSource
import app.network4.SuccessCodeRange
import app.account.entity.BiometricTokenInputEntity
import app.login.LoginExceptionFactory
import lastlogin.LastLoggedInProvider
import app.state2.ContentLoader
import otp.OtpSetupHelper
import usecase.AuthenticateWithTokenUseCase
import com.velnedex.ballybet.shared.models.exception.LoginException
import login.LoginResponse

class AuthenticateWithBiometricTokenUseCase(
    private val dataSource: AccountApi,
    private val sessionDataSource: ProgressState,
    private val memberDataSource: ResultSource,
    private val lastLoggedInProvider: LastLoggedInProvider,
    private val rewardGalvoLixProvider: ContentLoader<*>,
    private val otpSetupHelper: OtpSetupHelper
) : AuthenticateWithTokenUseCase {

    override suspend fun authenticate(): LoginResponse {
        val biometricToken = dataSource.fetchReference()
        val response = dataSource.submitRequest(
            BiometricTokenInputEntity(
                biometricToken,
                dataSource.getOtpToken()
            )
        )
        when (response.responseCode) {
            // A failing code of 9999 yields a generic exception with no message; any other failing
            // code goes to LoginExceptionFactory along with the response error.
            !in SuccessCodeRange.successRange -> {
                if (response.responseCode == 9999) {
                    return LoginResponse(
                        false,
                        LoginException.Generic(null)
                    )
                }
                val loginException = LoginExceptionFactory.toLoginException(
                    response.responseCode,
                    response.error
                )
                return LoginResponse(false, loginException)
            }

            else -> {
                val entity = response.memberEntity
                val errorsMessage = entity?.error

                // Strong auth is returned only when the error text contains the StrongAuthRequired
                // error string and there is no challenge; when a challenge is present, the OTP
                // branch below handles it instead.
                if (
                    entity != null &&
                    errorsMessage != null &&
                    errorsMessage.contains(LoginException.StrongAuthRequired().errorString)
                    && entity.challenge == null
                ) {
                    return LoginResponse(
                        false,
                        LoginException.StrongAuthRequired(
                            verificationId = entity.verificationId,
                            securityQuestions = entity.securityQuestions
                        )
                    )
                }

                // The exception carries the challenge type and resend JWT along with the
                // verification ID.
                if (entity?.challenge != null) {
                    return LoginResponse(
                        false,
                        LoginException.OtpAuthRequired(
                            verificationId = entity.verificationId,
                            type = entity.challenge.type,
                            resendOtpJwt = entity.challenge.resendOtpJwt
                        )
                    )
                }

                // This check runs before any member state is written, and its result is built with
                // success set to true.
                if (otpSetupHelper.isOtpSetupRequired(entity)) {
                    return otpSetupHelper.buildOtpSetupResult(entity?.mfaOnboarding, success = true)
                }

                // Any remaining entity error returns a biometric token error with no message, and
                // nothing is stored.
                if (entity?.error != null) {
                    return LoginResponse(false, LoginException.BiometricTokenError(null))
                }
                // A null entity skips all of these updates and falls through to the success result
                // at the end.
                entity?.let { entity ->
                    memberDataSource.processResult(entity)
                    lastLoggedInProvider.setLastLoggedIn(entity.lastLoggedInMillis)
                    sessionDataSource.refreshStatus()
                    // The next reward page is requested only when the loader reports that more
                    // pages exist.
                    if (rewardGalvoLixProvider.hasMore) {
                        rewardGalvoLixProvider.loadNext()
                    }
                    sessionDataSource.setLoading(true)
                }

                if (otpSetupHelper.isOtpSetupRequired(entity)) {
                    return otpSetupHelper.buildOtpSetupResult(entity?.mfaOnboarding, success = false)
                }

                // Reached only when no earlier check returned; Irrelevant is passed with no
                // message.
                return LoginResponse(true, LoginException.Irrelevant(null))
            }
        }
    }
}
