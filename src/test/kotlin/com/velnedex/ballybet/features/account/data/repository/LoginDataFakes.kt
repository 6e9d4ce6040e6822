package com.velnedex.ballybet.features.account.data.repository

import api.envelopes.BiometricRequestEnvelope
import api.envelopes.BiometricResponseEnvelope
import api.envelopes.FitToPlayConfigurations
import api.envelopes.LoginFormInputEnvelope
import api.envelopes.VerifyAnswersInputEnvelope
import app.security.EncryptionManager
import app.session.BiometricToken
import com.velnedex.ballybet.features.account.data.envelopes.MarketingSuppression
import com.velnedex.ballybet.features.account.data.envelopes.MemberEnvelope
import com.velnedex.ballybet.features.account.data.envelopes.VerifyOtpInputEnvelope
import com.velnedex.ballybet.features.account.domain.models.ResendOtpRequest
import com.velnedex.ballybet.shared.contracts.account.MemberStorageEnvelope
import login.Composer
import network.HttpResponse
import network.NetworkResult
import network.ResponseModel
import storage.LoginStorage
import javax.crypto.Cipher

/** Test doubles of the login API, storage and encryption; each records what it was given. */
class FakeLoginApi(
    private val memberResponse: HttpResponse<MemberEnvelope> =
        HttpResponse(NetworkResult.Success(MemberEnvelope(memberId = 7)), emptyMap(), 200),
    private val tokenResponse: HttpResponse<BiometricResponseEnvelope> =
        HttpResponse(NetworkResult.Success(BiometricResponseEnvelope("fingerprint")), emptyMap(), 200),
) : Composer {
    val otpEnvelopes = mutableListOf<VerifyOtpInputEnvelope>()
    override suspend fun getFitToPlayConfigurations(): HttpResponse<FitToPlayConfigurations> = error("unused")
    override suspend fun resendOtp(request: ResendOtpRequest): HttpResponse<ResponseModel> = error("unused")
    override suspend fun verifyOtp(envelope: VerifyOtpInputEnvelope) = memberResponse.also { otpEnvelopes.add(envelope) }
    override suspend fun verifyAnswers(input: VerifyAnswersInputEnvelope) = memberResponse
    override suspend fun generateFingerprintIdToken(input: LoginFormInputEnvelope) = tokenResponse
    override suspend fun login(input: LoginFormInputEnvelope) = memberResponse
    override suspend fun loginWithFingerprintId(input: BiometricRequestEnvelope) = memberResponse
    override suspend fun getMarketingSuppression(memberId: String, authToken: String): HttpResponse<MarketingSuppression> =
        error("unused")
}

class FakeLoginStorage : LoginStorage {
    var jwt: String? = null
    var token: BiometricToken? = null
    var sessionId: String? = null
    var member: MemberStorageEnvelope? = null
    override fun setJwtToken(jwtToken: String) { jwt = jwtToken }
    override fun getJwtToken() = jwt
    override fun clearMemberData() { member = null }
    override fun clearBiometricToken() { token = null }
    override fun hasBiometricToken() = token != null
    override fun getBiometricToken() = token
    override fun setBiometricToken(biometricToken: BiometricToken) { token = biometricToken }
    override fun getMemberData() = member
    override fun setMemberData(storageEnvelope: MemberStorageEnvelope) { member = storageEnvelope }
    override fun isEmailVerifiedPopupShown() = false
    override fun markEmailVerifiedPopupShown() = false
    override fun getCookieSessionId() = sessionId
    override fun setCookieSessionId(cookieSessionId: String) { sessionId = cookieSessionId }
    override fun setMarketingSuppressed(isSuppressed: Boolean) = Unit
}

/** Reverses the token as its "encryption"; decrypt fails for any vector but "iv". */
class FakeEncryption : EncryptionManager {
    override fun getOrCreateCipher(): Cipher? = null
    override fun encrypt(token: String) = token.reversed() to "iv"
    override fun decrypt(encryptedToken: String, initializationVector: String): String {
        check(initializationVector == "iv") { "bad vector" }
        return encryptedToken.reversed()
    }
}
