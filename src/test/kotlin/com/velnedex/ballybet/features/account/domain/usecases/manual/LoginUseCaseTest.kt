package com.velnedex.ballybet.features.account.domain.usecases.manual

import app.account.entity.MemberEntity
import app.account.entity.ResponseEntity
import com.velnedex.ballybet.features.account.domain.entities.LoginChallengeResponseEntity
import com.velnedex.ballybet.features.account.domain.usecases.FakeAccountApi
import com.velnedex.ballybet.features.account.domain.usecases.FakeLoader
import com.velnedex.ballybet.features.account.domain.usecases.FakeSession
import com.velnedex.ballybet.features.account.domain.usecases.member
import com.velnedex.ballybet.features.account.domain.usecases.responseError
import com.velnedex.ballybet.shared.models.exception.LoginException
import deposit.QuickDepositDataSource
import kotlinx.coroutines.runBlocking
import login.LoginFormInput
import login.LoginResponse
import marketing.MarketingSuppressionUseCase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import otp.OtpSetupHelper

@RunWith(RobolectricTestRunner::class)
class LoginUseCaseTest {
    private val session = FakeSession()
    private var quickDepositFetched = false
    private val suppressed = mutableListOf<Pair<String, String>>()

    private fun login(response: ResponseEntity, otpSetupRequired: Boolean = false): LoginResponse {
        val otpSetup = object : OtpSetupHelper {
            override fun isOtpSetupRequired(member: MemberEntity?) = otpSetupRequired
            override fun buildOtpSetupResult(mfaOnboarding: Boolean?, success: Boolean) =
                LoginResponse(success, LoginException.OtpSetupRequired(mfaOnboarding = mfaOnboarding))
        }
        val quickDeposit = object : QuickDepositDataSource {
            override suspend fun fetchQuickDeposit() { quickDepositFetched = true }
            override fun getFallbackPaymentMethod(): String? = null
        }
        val marketing = object : MarketingSuppressionUseCase {
            override suspend fun updateMarketingSuppression(token: String, value: String) { suppressed += token to value }
        }
        val useCase = LoginUseCase(FakeAccountApi(response), session, session, session, FakeLoader(), otpSetup, quickDeposit, marketing)
        return runBlocking { useCase.login(LoginFormInput("player", "secret", null)) }
    }

    @Test
    fun successStoresTheSessionAndSuppressesMarketingForTheMember() {
        val result = login(ResponseEntity(200, null, member()))
        assertTrue(result.success)
        assertTrue(result.exception is LoginException.Irrelevant)
        assertEquals(1, session.processed.size)
        assertEquals("1700000000000", session.lastLogin)
        assertTrue(quickDepositFetched && session.loadingShown && session.dismissed)
        assertEquals(listOf("7" to "gaming"), suppressed)
    }

    @Test
    fun wrongPasswordAndBlockedAccountFailWithoutTouchingTheSession() {
        val wrongPassword = login(ResponseEntity(401, responseError("""{"error":["member.invalid.credentials"],"details":[{"arguments":["x",2.0]}]}"""), null))
        assertEquals(LoginResponse(false, LoginException.InvalidCredentialsWithAttempts(2)), wrongPassword)
        val blocked = login(ResponseEntity(403, responseError("""{"error":["account.login.blocked"]}"""), member()))
        assertFalse(blocked.success)
        assertTrue(blocked.exception is LoginException.LoginBlocked)
        assertTrue(login(ResponseEntity(9999, null, null)).exception is LoginException.Generic)
        assertTrue(session.processed.isEmpty() && !session.dismissed)
    }

    @Test
    fun strongAuthErrorAsksForOtpWhenAChallengeCameElseForSecurityQuestions() {
        val challenge = LoginChallengeResponseEntity(resendOtpJwt = "jwt", phoneLastDigits = "12", type = "sms")
        val otp = login(ResponseEntity(200, null, member(error = listOf("strong-authentication-required"), challenge = challenge)))
        assertEquals(LoginException.OtpAuthRequired(verificationId = "verification-1", type = "sms", resendOtpJwt = "jwt"), otp.exception)
        val questions = login(ResponseEntity(200, null, member(error = listOf("strong-authentication-required"))))
        assertEquals(LoginException.StrongAuthRequired(verificationId = "verification-1", securityQuestions = listOf("dni")), questions.exception)
        assertFalse(otp.success || questions.success)
        assertTrue(session.processed.isEmpty())
    }

    @Test
    fun otpSetupRequiredStopsBeforeTheSessionIsStored() {
        val result = login(ResponseEntity(200, null, member(mfaOnboarding = true)), otpSetupRequired = true)
        assertEquals(LoginResponse(true, LoginException.OtpSetupRequired(mfaOnboarding = true)), result)
        assertTrue(session.processed.isEmpty() && !session.dismissed)
    }
}
