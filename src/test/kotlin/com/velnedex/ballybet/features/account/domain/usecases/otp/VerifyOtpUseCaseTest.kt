package com.velnedex.ballybet.features.account.domain.usecases.otp

import app.account.entity.ResponseEntity
import com.velnedex.ballybet.features.account.domain.models.Challenge
import com.velnedex.ballybet.features.account.domain.models.VerifyOtpInput
import com.velnedex.ballybet.features.account.domain.usecases.FakeAccountApi
import com.velnedex.ballybet.features.account.domain.usecases.FakeLoader
import com.velnedex.ballybet.features.account.domain.usecases.FakeSession
import com.velnedex.ballybet.features.account.domain.usecases.member
import com.velnedex.ballybet.features.account.domain.usecases.responseError
import com.velnedex.ballybet.shared.models.exception.LoginException
import kotlinx.coroutines.runBlocking
import login.LoginResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VerifyOtpUseCaseTest {
    private val session = FakeSession()
    private val input = VerifyOtpInput(Challenge("123456", "sms"), "verification-1")

    private fun verify(api: FakeAccountApi, rememberDevice: Boolean = false) =
        runBlocking { VerifyOtpUseCase(api, session, session, FakeLoader(), session).verifyOtp(input, rememberDevice) }

    @Test
    fun aWrongCodeIsMappedByTheFactoryAndCode9999IsGeneric() {
        val wrong = verify(FakeAccountApi(ResponseEntity(401, responseError("""{"error":["failed.second.factor"],"details":[{"arguments":[2.0]}]}"""), null)))
        assertEquals(LoginResponse(false, LoginException.StrongAuthFailed(attemptsRemain = 2)), wrong)
        assertEquals(LoginResponse(false, LoginException.Generic(null)), verify(FakeAccountApi(ResponseEntity(9999, null, member()))))
        assertTrue(session.processed.isEmpty())
    }

    @Test
    fun successStoresTheMemberAndKeepsTheRememberTokenOnlyWhenAsked() {
        val api = FakeAccountApi(ResponseEntity(200, null, member(rememberMfaJwt = "remember")))
        assertEquals(LoginResponse(true, LoginException.Irrelevant(null)), verify(api, rememberDevice = false))
        assertTrue(api.submittedOtpTokens.isEmpty())
        verify(api, rememberDevice = true)
        assertEquals(listOf("remember"), api.submittedOtpTokens)
        assertEquals(2, session.processed.size)
    }
}
