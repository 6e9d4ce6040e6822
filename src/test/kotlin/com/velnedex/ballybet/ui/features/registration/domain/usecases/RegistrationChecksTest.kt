package com.velnedex.ballybet.ui.features.registration.domain.usecases

import app.auth.VerifyUsernameResponse
import app.registration.config.NativeRegistrationConfiguration
import app.registration.config.RegistrationConfiguration
import app.registration.validation.FieldValidationRule
import app.remoteconfig.mapping.RemoteConfigMapperContract
import app.registration2.VerifyUsernameInfo
import app.solrovio.RemoteSolroVio
import app.validation.RemoteFieldValidationDetails
import email.VerifyEmailResponse
import kotlinx.coroutines.runBlocking
import network.NetworkResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import registration.RegistrationRemoteSource
import remoteconfig.NativeRegistrationRemoteConfiguration
import validation.ValidationRemoteConfigMapperContract
import java.io.IOException

class RegistrationChecksTest {

    private var emailResult: NetworkResult<VerifyEmailResponse> = NetworkResult.Success(VerifyEmailResponse(false))
    private var nativeResult: NetworkResult<NativeRegistrationRemoteConfiguration> =
        NetworkResult.Success(NativeRegistrationRemoteConfiguration(emptyList(), emptyList(), emptyList(), "{}"))
    private var rulesResult: NetworkResult<Array<RemoteFieldValidationDetails>> = NetworkResult.Success(emptyArray())
    private var usernameResult: NetworkResult<VerifyUsernameResponse> =
        NetworkResult.Success(VerifyUsernameResponse(false, null))

    private val remote = object : RegistrationRemoteSource {
        override suspend fun verifyUsername(username: String) = usernameResult
        override suspend fun verifyEmail(email: String) = emailResult
        override suspend fun getValidationConfiguration() = rulesResult
        override suspend fun getNativeConfiguration() = nativeResult
        override suspend fun getSuggestedUsernames(
            email: String, firstName: String, surname: String, dateOfBirth: String, username: String
        ): NetworkResult<Array<RemoteSolroVio>> = throw UnsupportedOperationException()
    }

    @Test
    fun anEmailIsUnavailableOnlyWhenTheServerSaysItIsTaken() = runBlocking {
        val verifyEmail = VerifyEmailUseCase(remote)
        assertTrue(verifyEmail("free@example.com"))

        emailResult = NetworkResult.Success(VerifyEmailResponse(true))
        assertFalse(verifyEmail("taken@example.com"))

        // A failed check does not block registration.
        emailResult = NetworkResult.Failure(IOException("offline"))
        assertTrue(verifyEmail("any@example.com"))
    }

    @Test
    fun aUsernameCheckCarriesTheTakenFlagAndSuggestionsAndFailsAsNull() = runBlocking {
        val verifyUsername = VerifyUsernameUseCase(remote)
        usernameResult = NetworkResult.Success(VerifyUsernameResponse(true, listOf("player2")))
        assertEquals(VerifyUsernameInfo(true, listOf("player2")), verifyUsername("player"))

        usernameResult = NetworkResult.Success(VerifyUsernameResponse(false, null))
        assertEquals(VerifyUsernameInfo(false, emptyList()), verifyUsername("newplayer"))

        usernameResult = NetworkResult.Failure(IOException("offline"))
        assertNull(verifyUsername("player"))
    }

    @Test
    fun theConfigurationNeedsBothTheFormAndItsRules() = runBlocking {
        val form = NativeRegistrationConfiguration(emptyMap(), emptyList(), emptyList(), "{}")
        val rules = mapOf("email" to emptyList<FieldValidationRule>())
        val getConfiguration = GetRegistrationConfigurationUseCase(
            remote,
            object : RemoteConfigMapperContract {
                override fun mapRemoteConfiguration(remoteConfiguration: NativeRegistrationRemoteConfiguration) = form
            },
            object : ValidationRemoteConfigMapperContract {
                override fun map(remoteConfiguration: Array<RemoteFieldValidationDetails>) = rules
            },
        )
        assertEquals(RegistrationConfiguration(form, rules), getConfiguration())

        rulesResult = NetworkResult.Failure(IOException("offline"))
        assertNull(getConfiguration())
        rulesResult = NetworkResult.Success(emptyArray())
        nativeResult = NetworkResult.Failure(IOException("offline"))
        assertNull(getConfiguration())
    }
}
