/*
 * Signs a member in from form input and turns the server reply into a LoginResponse. A failing
 * response code returns an error at once. A strong-auth error yields either an OTP challenge or a
 * security-question challenge. A required OTP setup also returns before any session work. Only
 * after those checks does it update marketing suppression, store member data and the last-login
 * time, refresh the session, fetch quick deposit and load rewards. It then dismisses and returns
 * either success or an OTP setup result.
 */
package com.velnedex.ballybet.features.account.domain.usecases.manual

import app.account.api.AccountApi
import app.account.api.ProgressState
import app.account.api.ResultSource
import app.account.entity.LoginFormInputEntity
import app.login.LoginExceptionFactory
import login.LoginFormInput
import login.LoginResponse
import lastlogin.LastLoggedInProvider
import app.state2.ContentLoader
import deposit.QuickDepositDataSource
import login.LoginUseCase2
import marketing.MarketingSuppressionUseCase
import otp.OtpSetupHelper
import app.network4.SuccessCodeRange
import com.velnedex.ballybet.features.account.domain.entities.LoginChallengeResponseEntity
import com.velnedex.ballybet.shared.models.exception.LoginException

class LoginUseCase(
    private val dataSource: AccountApi,
    private val sessionDataSource: ProgressState,
    private val memberDataSource: ResultSource,
    private val lastLoggedInProvider: LastLoggedInProvider,
    private val rewardGalvoLixProvider: ContentLoader<*>,
    private val otpSetupHelper: OtpSetupHelper,
    private val quickDepositProvider: QuickDepositDataSource,
    private val marketingSuppression: MarketingSuppressionUseCase,
) : LoginUseCase2 {
    override suspend fun login(model: LoginFormInput): LoginResponse {
        val response = dataSource.submitForm(
            LoginFormInputEntity(
                username = model.username,
                password = model.password,
                rememberMfaJwt = model.rememberMfaJwt
            )
        )
        // Any code outside the success range ends the login here, before the member entity is
        // read.
        if (response.responseCode !in SuccessCodeRange.successRange) {
            // Code 9999 becomes a generic error with no detail, and every other failing code goes
            // through the factory together with the response error text.
            return when (response.responseCode) {
                9999 -> {
                    LoginResponse(
                        success = false,
                        exception = LoginException.Generic(null)
                    )
                }

                else -> {
                    LoginResponse(
                        success = false,
                        exception = LoginExceptionFactory.toLoginException(
                            response.responseCode,
                            response.error
                        )
                    )
                }
            }
        }

        response.memberEntity?.let { memberEntity ->
            memberEntity.error?.let { errors ->
                if (errors.contains(LoginException.StrongAuthRequired().errorString)) {
                    // With a challenge present, the caller gets an OTP challenge with its type and
                    // resend token. Without one, it gets the security questions instead.
                    memberEntity.challenge?.let {
                        return LoginResponse(
                            success = false,
                            exception = LoginException.OtpAuthRequired(
                                verificationId = memberEntity.verificationId,
                                type = it.type,
                                resendOtpJwt = it.resendOtpJwt,
                            )
                        )
                    } ?: return LoginResponse(
                        success = false,
                        exception = LoginException.StrongAuthRequired(
                            verificationId = memberEntity.verificationId,
                            securityQuestions = memberEntity.securityQuestions
                        )
                    )
                }
            }
        }

        // This check comes before any member or session updates, so an account that needs OTP
        // setup leaves local state untouched, and true is passed here.
        if (otpSetupHelper.isOtpSetupRequired(response.memberEntity)) {
            return otpSetupHelper.buildOtpSetupResult(response.memberEntity?.mfaOnboarding, true)
        }

        response.memberEntity?.let { memberEntity ->
            val memberId = memberEntity.memberId
            val thirdPartyGamingToken = memberEntity.thirdPartyGamingToken
            // Suppression is updated only when both the member id and the token are present, and
            // the id is passed as a string.
            if (memberId != null && thirdPartyGamingToken != null) {
                marketingSuppression.updateMarketingSuppression(memberId.toString(), thirdPartyGamingToken)
            }
        }


        // With a null member entity none of these updates happen, yet the flow still continues to
        // dismiss and return below.
        response.memberEntity?.let { memberEntity ->
            memberDataSource.processResult(memberEntity)
            lastLoggedInProvider.setLastLoggedIn(memberEntity.lastLoggedInMillis)
            sessionDataSource.refreshStatus(
            )
            quickDepositProvider.fetchQuickDeposit()

            // The next page of rewards is loaded only when the loader reports more.
            if (rewardGalvoLixProvider.hasMore) {
                rewardGalvoLixProvider.loadNext()
            }
            sessionDataSource.setLoading(true)
        }

        // Dismiss runs on every path that reaches this point, whether or not a member entity was
        // present.
        sessionDataSource.dismiss()
        return if (otpSetupHelper.isOtpSetupRequired(response.memberEntity)) {
            otpSetupHelper.buildOtpSetupResult(response.memberEntity?.mfaOnboarding, false)
        } else {
            LoginResponse(
                success = true,
                exception = LoginException.Irrelevant(null)
            )
        }
    }
}
