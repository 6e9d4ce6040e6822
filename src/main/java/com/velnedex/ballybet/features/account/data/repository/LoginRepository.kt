/*
 * Implements AccountApi by sending login, OTP, security-answer and fit-to-play requests through
 * the Composer client and turning the replies into entities with the mappers. JWT, biometric token
 * and session id state is kept in LoginStorage, which other code can also read. submitForm is the
 * only method that reads response headers: it pulls the SESSION-ID cookie out and stores it before
 * mapping the member. Creating, reading and logging in with the biometric token are all handed to
 * BiometricRepository.
 */
package com.velnedex.ballybet.features.account.data.repository

import com.velnedex.ballybet.features.account.data.envelopes.VerifyOtpInputEnvelope
import com.velnedex.ballybet.features.account.data.repository.biometric.BiometricRepository
import com.velnedex.ballybet.features.account.domain.entities.FitToPlayConfigurationsEntity
import com.velnedex.ballybet.features.account.domain.entities.VerifyAnswersInputEntity
import com.velnedex.ballybet.features.account.domain.models.ResendOtpRequest
import app.account.api.AccountApi
import app.account.entity.BiometricTokenInputEntity
import app.account.entity.LoginFormInputEntity
import app.account.entity.ResponseEntity
import app.account.entity.VerifyOtpInputEntity
import api.envelopes.Challenge
import api.envelopes.LoginFormInputEnvelope
import api.envelopes.VerifyAnswersAnswerEnvelope
import api.envelopes.VerifyAnswersInputEnvelope
import logging.Logger
import login.Composer
import account.mapper.AnyResultMapper
import account.mapper.FitToPlayConfigMapper
import account.mapper.MemberMapper
import storage.LoginStorage
import java.util.NoSuchElementException

class LoginRepository(
   private val loginApi: Composer,
   private val loginStorage: LoginStorage,
   private val fitToPlayEntityMapper: FitToPlayConfigMapper,
   private val biometricRepository: BiometricRepository,
) : AccountApi {

    override suspend fun getFitToPlayConfigurations(): FitToPlayConfigurationsEntity =
        fitToPlayEntityMapper.map(loginApi.getFitToPlayConfigurations())

    /**
     * If no JWT is stored this returns an empty string, so callers never receive null.
     */
    override fun getOtpToken(): String =
        loginStorage.getJwtToken().orEmpty()

    override suspend fun resendOtp(request: ResendOtpRequest): ResponseEntity =
        AnyResultMapper.INSTANCE.map(loginApi.resendOtp(request))

    /**
     * Only the biometric token is cleared; the stored JWT and session id are left as they are.
     */
    override fun reset() {
        loginStorage.clearBiometricToken()
    }

    /**
     * The result is whatever LoginStorage reports for the presence of a biometric token.
     */
    override fun hasPendingOtp(): Boolean =
        loginStorage.hasBiometricToken()

    override suspend fun submitOtp(token: String) =
        loginStorage.setJwtToken(token)

    /**
     * The credentials and rememberMfaJwt go to login first. The session id is then read from the
     * raw response, so it is stored before the member is mapped.
     */
    override suspend fun submitForm(formEntity: LoginFormInputEntity): ResponseEntity {
        val response = with(formEntity) {
            loginApi.login(
                LoginFormInputEnvelope(
                    username = username,
                    password = password,
                    rememberMfaJwt = rememberMfaJwt
                )
            )
        }

        // Pull the session id out of the Set-Cookie header
        val sessionId = response.headers.get("set-cookie")
            ?.split("; ")
            ?.firstOrNull { it.contains("SESSION-ID") }
            ?.substringAfter("SESSION-ID=")
            ?.substringBefore(';')

        // Only presence is logged, never the id itself. For a header of "SESSION-ID=abc; Path=/",
        // the split gives "SESSION-ID=abc" and the substrings leave "abc". A header without that
        // name, or no header at all, gives null.
        Logger.forest.debugMessage("SESSION-ID is -> " + if (sessionId == null) "missing" else "present")

        // A missing id is logged as an exception but does not stop the login, and any earlier
        // stored session id stays in place.
        if (sessionId == null) {
            Logger.forest.logUnlevelled(NoSuchElementException("The session id is missing"))
        } else {
            loginStorage.setCookieSessionId(sessionId)
        }

        return MemberMapper.map(response)
    }

    override suspend fun saveForm(formEntity: LoginFormInputEntity) {
        with(biometricRepository) {
            generateBiometricToken(formEntity)
        }
    }

    /**
     * The challenge's answer and type are wrapped in a Challenge and sent with the verificationId.
     * The reply is mapped the same way as a login reply.
     */
    override suspend fun updateSettings(settings: VerifyOtpInputEntity): ResponseEntity {
        val envelope = with(settings.challenge) {
            VerifyOtpInputEnvelope(Challenge(answer, type), settings.verificationId)
        }
        return MemberMapper.map(loginApi.verifyOtp(envelope))
    }

    override suspend fun fetchReference(): String =
        biometricRepository.getDecryptedBiometricToken()

    override suspend fun submitRequest(value: BiometricTokenInputEntity): ResponseEntity =
        biometricRepository.authenticateWithBiometricToken(value)

    /**
     * Each answer is paired with its question's value, and map keeps the input order.
     */
    override suspend fun verifyAnswers(entity: VerifyAnswersInputEntity): ResponseEntity {
        val challengesEnvelope = VerifyAnswersInputEnvelope(
            verificationId = entity.verificationId,
            answers = entity.answers.map { answer ->
                VerifyAnswersAnswerEnvelope(
                    answer = answer.answer,
                    question = answer.question.value
                )
            }
        )
        return MemberMapper.map(loginApi.verifyAnswers(challengesEnvelope))
    }
}
