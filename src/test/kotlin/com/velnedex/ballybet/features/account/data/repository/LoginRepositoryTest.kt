package com.velnedex.ballybet.features.account.data.repository

import account.mapper.FitToPlayConfigMapper
import app.account.entity.LoginFormInputEntity
import app.account.entity.VerifyOtpInputEntity
import com.velnedex.ballybet.features.account.data.envelopes.MemberEnvelope
import com.velnedex.ballybet.features.account.data.repository.biometric.BiometricRepository
import com.velnedex.ballybet.features.account.domain.models.Challenge
import kotlinx.coroutines.runBlocking
import network.HttpResponse
import network.NetworkResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginRepositoryTest {

    private val storage = FakeLoginStorage()

    private fun repository(api: FakeLoginApi) = LoginRepository(
        api, storage, FitToPlayConfigMapper(), BiometricRepository(api, FakeEncryption(), storage)
    )

    private fun loginResponse(headers: Map<String, String>) =
        HttpResponse(NetworkResult.Success(MemberEnvelope(memberId = 7)), headers, 200)

    @Test
    fun `login keeps the session id of the Set-Cookie header`() = runBlocking {
        val api = FakeLoginApi(loginResponse(mapOf("set-cookie" to "Path=/; SESSION-ID=abc123; HttpOnly")))

        val result = repository(api).submitForm(LoginFormInputEntity("player", "secret", null))

        assertEquals("abc123", storage.sessionId)
        assertEquals(7, result.memberEntity?.memberId)
    }

    @Test
    fun `login without a session id still returns the member and stores nothing`() = runBlocking {
        val result = repository(FakeLoginApi(loginResponse(emptyMap())))
            .submitForm(LoginFormInputEntity("player", "secret", null))

        assertNull(storage.sessionId)
        assertEquals(7, result.memberEntity?.memberId)
    }

    @Test
    fun `OTP verification sends the challenge and the verification id`() = runBlocking {
        val api = FakeLoginApi()

        repository(api).updateSettings(VerifyOtpInputEntity(Challenge("123456", "SMS"), "verification-1"))

        val envelope = api.otpEnvelopes.single()
        assertEquals("123456", envelope.challenge.answer)
        assertEquals("SMS", envelope.challenge.type)
        assertEquals("verification-1", envelope.verificationId)
    }
}
