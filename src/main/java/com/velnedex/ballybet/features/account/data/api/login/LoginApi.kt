/*
 * Wraps the login-related backend calls behind the Composer interface. Each suspend method builds
 * a NetworkRequestInfo from a request type, a header map and its input object, then passes it with
 * a relative path and the expected response class to NetworkClient.create, which returns a typed
 * HttpResponse. The class holds no state besides the injected client, so its methods can be called
 * in any order; the order of login, OTP and answer steps is left to callers. Only
 * getMarketingSuppression sends headers, built from the member id and auth token it is given.
 */
package com.velnedex.ballybet.features.account.data.api.login

import app.query.NetworkClient
import com.velnedex.ballybet.features.account.data.envelopes.MarketingSuppression
import com.velnedex.ballybet.features.account.data.envelopes.MemberEnvelope
import com.velnedex.ballybet.features.account.data.envelopes.VerifyOtpInputEnvelope
import com.velnedex.ballybet.features.account.domain.models.ResendOtpRequest
import com.velnedex.ballybet.features.network.model.RequestType
import api.envelopes.BiometricRequestEnvelope
import api.envelopes.BiometricResponseEnvelope
import api.envelopes.FitToPlayConfigurations
import api.envelopes.LoginFormInputEnvelope
import api.envelopes.VerifyAnswersInputEnvelope
import login.Composer
import network.HttpResponse
import network.NetworkRequestInfo
import network.ResponseModel

internal class LoginApi(private val network: NetworkClient) : Composer {

    override suspend fun getFitToPlayConfigurations(): HttpResponse<FitToPlayConfigurations> {
        // This GET has no input, so Unit goes in the slot where the other methods pass their input
        // object.
        val requestInfo = NetworkRequestInfo(RequestType.GET, null, LinkedHashMap(), Unit)

        // This is the one call that gives create a fourth argument, set to null.
        return network.create(
            "configs/android/fit-to-play.json",
            requestInfo,
            FitToPlayConfigurations::class.java,
            null
        )
    }

    override suspend fun resendOtp(request: ResendOtpRequest): HttpResponse<ResponseModel> {
        // Resending the OTP returns a generic ResponseModel rather than a MemberEnvelope, so it
        // yields no member data.
        val requestInfo = NetworkRequestInfo(RequestType.POST, null, LinkedHashMap(), request)

        return network.create("api/excite/v2/otp-api/otp/login", requestInfo, ResponseModel::class.java)
    }

    override suspend fun verifyOtp(envelope: VerifyOtpInputEnvelope): HttpResponse<MemberEnvelope> {
        val requestInfo = NetworkRequestInfo(RequestType.POST, null, LinkedHashMap(), envelope)
        return network.create("api/login/verify-answers", requestInfo, MemberEnvelope::class.java)
    }

    override suspend fun verifyAnswers(input: VerifyAnswersInputEnvelope): HttpResponse<MemberEnvelope> {
        val requestInfo = NetworkRequestInfo(RequestType.POST, null, LinkedHashMap(), input)

        return network.create("api/login/verify-answers", requestInfo, MemberEnvelope::class.java)
    }

    /**
     * Takes the same login form input as login but returns a BiometricResponseEnvelope;
     * loginWithFingerprintId then takes a BiometricRequestEnvelope instead.
     */
    override suspend fun generateFingerprintIdToken(input: LoginFormInputEnvelope): HttpResponse<BiometricResponseEnvelope> =
        network.create(
            "api/login/generate-fingerprint-id-token",
            NetworkRequestInfo(RequestType.POST, null, LinkedHashMap(), input),
            BiometricResponseEnvelope::class.java,
        )

    @Suppress("NestedBlockDepth")
    override suspend fun login(input: LoginFormInputEnvelope): HttpResponse<MemberEnvelope> {
        val requestInfo = NetworkRequestInfo(RequestType.POST, null, LinkedHashMap(), input)

        return network.create("api/login", requestInfo, MemberEnvelope::class.java)
    }

    override suspend fun loginWithFingerprintId(input: BiometricRequestEnvelope): HttpResponse<MemberEnvelope> =
        network.create(
            "api/login/fingerprint-id",
            NetworkRequestInfo(RequestType.POST, null, LinkedHashMap(), input),
            MemberEnvelope::class.java
        )

    override suspend fun getMarketingSuppression(
        memberId: String,
        authToken: String
    ): HttpResponse<MarketingSuppression> {
        // A LinkedHashMap keeps insertion order, so client-member-id is placed before
        // client-auth-token.
        val headers = LinkedHashMap<String, String>()
        headers.putAll(
            mapOf(
                "client-member-id" to memberId,
                "client-auth-token" to authToken
            )
        )
        // Unlike the GET in getFitToPlayConfigurations, this one passes null rather than Unit as
        // the last argument.
        val requestInfo = NetworkRequestInfo(RequestType.GET, null, headers, null)

        return network.create(
            "marketing-suppression/v1/marketing-suppressions",
            requestInfo,
            MarketingSuppression::class.java
        )
    }
}
