package com.velnedex.ballybet.features.account.domain.usecases.biometric

import app.account.entity.MemberEntity
import app.account.entity.ResponseEntity
import com.velnedex.ballybet.features.account.domain.entities.LoginChallengeResponseEntity
import com.velnedex.ballybet.features.account.domain.usecases.FakeAccountApi
import com.velnedex.ballybet.features.account.domain.usecases.FakeLoader
import com.velnedex.ballybet.features.account.domain.usecases.FakeSession
import com.velnedex.ballybet.features.account.domain.usecases.member
import com.velnedex.ballybet.shared.models.exception.LoginException
import kotlinx.coroutines.runBlocking
import login.LoginResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import otp.OtpSetupHelper

@RunWith(RobolectricTestRunner::class)
class AuthenticateWithBiometricTokenUseCaseTest {
    private val session = FakeSession()
    private val noOtpSetup = object : OtpSetupHelper {
        override fun isOtpSetupRequired(member: MemberEntity?) = false
        override fun buildOtpSetupResult(mfaOnboarding: Boolean?, success: Boolean) = error("unused")
    }

    private fun authenticate(response: ResponseEntity) = runBlocking {
        AuthenticateWithBiometricTokenUseCase(FakeAccountApi(response), session, session, session, FakeLoader(), noOtpSetup).authenticate()
    }

    @Test
    fun aChallengeAsksForOtpAndAnyOtherMemberErrorFailsTheToken() {
        val challenge = LoginChallengeResponseEntity(resendOtpJwt = "jwt", type = "sms")
        val otp = authenticate(ResponseEntity(200, null, member(error = listOf("strong-authentication-required"), challenge = challenge)))
        assertEquals(LoginException.OtpAuthRequired(verificationId = "verification-1", type = "sms", resendOtpJwt = "jwt"), otp.exception)
        val failed = authenticate(ResponseEntity(200, null, member(error = listOf("something.else"))))
        assertEquals(LoginResponse(false, LoginException.BiometricTokenError(null)), failed)
        assertTrue(session.processed.isEmpty())
    }

    @Test
    fun aCleanMemberLogsIn() {
        assertEquals(LoginResponse(true, LoginException.Irrelevant(null)), authenticate(ResponseEntity(200, null, member())))
        assertEquals("1700000000000", session.lastLogin)
    }
}
