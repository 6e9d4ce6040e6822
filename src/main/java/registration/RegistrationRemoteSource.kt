package registration

import app.auth.VerifyUsernameResponse
import app.solrovio.RemoteSolroVio
import app.validation.RemoteFieldValidationDetails
import email.VerifyEmailResponse
import network.NetworkResult
import remoteconfig.NativeRegistrationRemoteConfiguration

/**
 * The registration back end: username and email checks, the form's configuration and validation
 * rules, and username suggestions.
 */
interface RegistrationRemoteSource {
    suspend fun verifyUsername(username: String): NetworkResult<VerifyUsernameResponse>

    suspend fun getValidationConfiguration(): NetworkResult<Array<RemoteFieldValidationDetails>>

    suspend fun getNativeConfiguration(): NetworkResult<NativeRegistrationRemoteConfiguration>

    suspend fun verifyEmail(email: String): NetworkResult<VerifyEmailResponse>

    suspend fun getSuggestedUsernames(
        email: String,
        firstName: String,
        surname: String,
        dateOfBirth: String,
        username: String
    ): NetworkResult<Array<RemoteSolroVio>>
}
