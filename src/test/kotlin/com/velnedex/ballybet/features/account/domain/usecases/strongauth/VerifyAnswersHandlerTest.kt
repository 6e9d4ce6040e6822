package com.velnedex.ballybet.features.account.domain.usecases.strongauth

import app.account.verification.VerifyAnswersUseCase2
import com.velnedex.ballybet.features.account.domain.entities.SecurityQuestionType
import com.velnedex.ballybet.features.account.domain.entities.VerifyAnswersEntity
import com.velnedex.ballybet.features.account.domain.entities.VerifyAnswersInputEntity
import com.velnedex.ballybet.shared.models.exception.LoginException
import kotlinx.coroutines.runBlocking
import login.LoginFormInput
import login.LoginResponse
import login.LoginUseCase2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import usecase.AuthenticateWithTokenUseCase

@RunWith(RobolectricTestRunner::class)
class VerifyAnswersHandlerTest {
    private val verifiedIds = mutableListOf<String>()
    private val logins = mutableListOf<String>()
    private val results = ArrayDeque<LoginResponse>()

    private val handler = VerifyAnswersHandler(
        object : VerifyAnswersUseCase2 {
            override suspend fun verifyAnswers(input: VerifyAnswersInputEntity): LoginResponse {
                verifiedIds += input.verificationId
                return results.removeFirst()
            }
        },
        object : LoginUseCase2 {
            override suspend fun login(model: LoginFormInput): LoginResponse { logins += "password"; return LoginResponse(false, LoginException.Irrelevant()) }
        },
        object : AuthenticateWithTokenUseCase {
            override suspend fun authenticate(): LoginResponse { logins += "token"; return LoginResponse(false, LoginException.Irrelevant()) }
        },
    )
    private val answers = VerifyAnswersInputEntity("4", listOf(VerifyAnswersEntity(SecurityQuestionType.DNI, "12345678Z")))
    private val form = LoginFormInput("player", "secret", null)

    private fun submit(withToken: Boolean = false) = runBlocking { handler.submitAnswers(answers, form, withToken) }

    @Test
    fun afterWrongAnswersTheNextTryLogsInAgainAndUsesTheNextVerificationId() {
        results += LoginResponse(false, LoginException.StrongAuthFailed(attemptsRemain = 1))
        results += LoginResponse(true, LoginException.Irrelevant())
        submit()
        assertEquals(LoginResponse(true, LoginException.Irrelevant()), submit(withToken = true))
        assertEquals(listOf("4", "5"), verifiedIds)
        assertEquals(listOf("token"), logins)
    }

    @Test
    fun aGenericFailureDoesNotArmTheRetry() {
        results += LoginResponse(false, LoginException.Generic(null))
        results += LoginResponse(true, LoginException.Irrelevant())
        submit()
        submit()
        assertEquals(listOf("4", "4"), verifiedIds)
        assertEquals(emptyList<String>(), logins)
    }
}
