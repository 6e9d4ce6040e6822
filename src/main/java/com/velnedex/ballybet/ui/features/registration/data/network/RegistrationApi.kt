/*
 * Sends the registration flow's remote requests: username and email checks, validation rules, the
 * native registration config and username suggestions. Each method reads the environment provider
 * afresh from requestInfoProvider and builds an absolute URL from it. It then passes that URL, a
 * NetworkRequestInfo and the expected result class to the network client and returns only the
 * resulting `response`. POST calls build NetworkRequestInfo with null and an empty LinkedHashMap
 * before their body, while GET calls use the one-argument form. No state is kept between calls
 * beyond the two constructor dependencies.
 */
package com.velnedex.ballybet.ui.features.registration.data.network

import app.auth.VerifyUsernameBody
import app.auth.VerifyUsernameResponse
import com.velnedex.ballybet.features.network.model.RequestType
import app.verify.VerifyEmailBody
import email.VerifyEmailResponse
import network.NetworkRequestInfo
import network.NetworkResult
import app.query.NetworkClient
import registration.RegistrationRemoteSource
import registration.RequestInfoProvider
import remoteconfig.NativeRegistrationRemoteConfiguration
import app.solrovio.RemoteSolroVio
import app.solrovio.SuggestedUsernamesBody
import app.validation.RemoteFieldValidationDetails
import java.net.URLEncoder

internal class RegistrationApi(
    private val networkRequestFactory: NetworkClient,
    private val requestInfoProvider: RequestInfoProvider
) : RegistrationRemoteSource {

    override suspend fun verifyUsername(username: String): NetworkResult<VerifyUsernameResponse> {
        val environmentProvider = requestInfoProvider.environmentProvider
        val url = String.format(
            "%s/onboarding/registration-microapp-ui/registration-microapp-api/v1/registration/verification/username",
            environmentProvider.getDefaultUrl()
        )
        // The username travels in the JSON body rather than the URL, so it needs no URL encoding
        // here, and the venture comes from the active environment's ventureId.
        val requestInfo = NetworkRequestInfo(
            RequestType.POST,
            null,
            LinkedHashMap(),
            VerifyUsernameBody(
                username = username,
                ventureName = environmentProvider.getActiveEnvironment().ventureId
            )
        )
        // The URL is already absolute, so the client receives it whole together with the class
        // used to read the body.
        return networkRequestFactory.createWithAgnosticUrl(
            url = url,
            networkRequestInfo = requestInfo,
            clazz = VerifyUsernameResponse::class.java
        ).response
    }

    override suspend fun getValidationConfiguration(): NetworkResult<Array<RemoteFieldValidationDetails>> {
        val environmentProvider = requestInfoProvider.environmentProvider
        // Unlike the other endpoints, ventureName here comes from getBrandName rather than
        // ventureId. The jurisdiction code is upper-cased, so "nj" is sent as "NJ".
        val url = String.format(
            "%s/onboarding/registration-microapp-ui/registration-microapp-api/v1/registration/validation-rules/v2?ventureName=%s&jurisdiction=%s",
            environmentProvider.getDefaultUrl(),
            environmentProvider.getBrandName(),
            environmentProvider.getJurisdictionCode().uppercase()
        )
        return networkRequestFactory.createWithAgnosticUrl(
            url = url,
            networkRequestInfo = NetworkRequestInfo(RequestType.GET),
            clazz = Array<RemoteFieldValidationDetails>::class.java
        ).response
    }

    override suspend fun getNativeConfiguration(): NetworkResult<NativeRegistrationRemoteConfiguration> {
        // The path is appended with no separator, so the URL is only well formed when
        // getFirebaseBaseUrl already ends with a slash.
        val url = "${requestInfoProvider.environmentProvider.getFirebaseBaseUrl()}configs/registration-data-config.json"
        return networkRequestFactory.createWithAgnosticUrl(
            url = url,
            networkRequestInfo = NetworkRequestInfo(RequestType.GET),
            clazz = NativeRegistrationRemoteConfiguration::class.java
        ).response
    }

    override suspend fun verifyEmail(email: String): NetworkResult<VerifyEmailResponse> {
        val environmentProvider = requestInfoProvider.environmentProvider
        val url = String.format(
            "%s/onboarding/registration-microapp-ui/registration-microapp-api/v1/registration/verification/email",
            environmentProvider.getDefaultUrl()
        )
        // The email check sends the upper-cased jurisdiction alongside ventureId, so the same
        // address may be judged differently per jurisdiction.
        val requestInfo = NetworkRequestInfo(
            RequestType.POST,
            null,
            LinkedHashMap(),
            VerifyEmailBody(
                email = email,
                ventureName = environmentProvider.getActiveEnvironment().ventureId,
                jurisdiction = environmentProvider.getJurisdictionCode().uppercase()
            )
        )
        return networkRequestFactory.createWithAgnosticUrl(
            url = url,
            networkRequestInfo = requestInfo,
            clazz = VerifyEmailResponse::class.java
        ).response
    }

    override suspend fun getSuggestedUsernames(
        email: String,
        firstName: String,
        surname: String,
        dateOfBirth: String,
        username: String
    ): NetworkResult<Array<RemoteSolroVio>> {
        val environmentProvider = requestInfoProvider.environmentProvider
        // Only the typed username goes in the query and is form-encoded as UTF-8, so "ann lee"
        // becomes "ann+lee" and "a&b" becomes "a%26b" and cannot start a new parameter.
        val url = String.format(
            "%s/onboarding/registration-microapp-ui/registration-microapp-api/v1/registration/suggestion/username?ventureName=%s&usernameInput=%s",
            environmentProvider.getDefaultUrl(),
            environmentProvider.getActiveEnvironment().ventureId,
            URLEncoder.encode(username, "UTF-8")
        )
        // The personal details that feed the suggestions are posted in the body instead of the
        // query string, and the body carries no venture or jurisdiction.
        val requestInfo = NetworkRequestInfo(
            RequestType.POST,
            null,
            LinkedHashMap(),
            SuggestedUsernamesBody(
                email = email,
                firstName = firstName,
                surname = surname,
                dateOfBirth = dateOfBirth
            )
        )
        // The response is read as an array of suggestions; every call converts the raw response
        // to its result before returning.
        return networkRequestFactory.createWithAgnosticUrl(
            url = url,
            networkRequestInfo = requestInfo,
            clazz = Array<RemoteSolroVio>::class.java
        ).response
    }
}
