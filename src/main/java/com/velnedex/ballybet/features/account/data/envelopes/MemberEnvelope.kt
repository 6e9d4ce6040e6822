/*
 * Models the member payload returned by LoginApi's login, fingerprint and verification calls, with
 * Gson mapping each JSON key of the same name onto a field. Almost every field is nullable with a
 * null default, so a field whose key is absent from the response stays null.
 * termsAndConditionsAccepted and documentsRequested are plain Booleans that default to false.
 * Flags such as emailVerified and quickDepositEnabled are typed as strings, not booleans.
 * Serializable lets the object go through Java serialization.
 */
package com.velnedex.ballybet.features.account.data.envelopes

import com.google.gson.annotations.SerializedName
import com.velnedex.ballybet.features.account.domain.entities.LoginChallengeResponseEntity
import java.io.Serializable

data class MemberEnvelope(
    @SerializedName("memberId") val memberId: Int? = null,
    @SerializedName("emailVerified") val emailVerified: String? = null,
    @SerializedName("thirdPartyGamingToken") val thirdPartyGamingToken: String? = null,
    @SerializedName("lastLoggedInMillis") val lastLoggedInMillis: String? = null,
    @SerializedName("username") val username: String? = null,
    @SerializedName("points") val points: String? = null,
    @SerializedName("loginId") val loginId: Int? = null,
    @SerializedName("error") val error: List<String>? = null,
    @SerializedName("quickDepositEnabled") val quickDepositEnabled: String? = null,
    @SerializedName("memberCurrencyId") val memberCurrencyId: Int? = null,
    @SerializedName("termsAndConditionsAccepted") val termsAndConditionsAccepted: Boolean = false,
    @SerializedName("documentsRequested") val documentsRequested: Boolean = false,
    @SerializedName("mfaOnboarding") val mfaOnboarding: Boolean? = null,
    @SerializedName("phoneNumber") val phoneNumber: PhoneNumberEnvelope? = null,
    @SerializedName("sessionIdentity") val sessionIdentity: String? = null,
    @SerializedName("securityQuestions") val securityQuestions: List<String>? = null,
    @SerializedName("verificationId") val verificationId: String? = null,
    @SerializedName("challenge") val challenge: LoginChallengeResponseEntity? = null,
    @SerializedName("rememberMfaJwt") val rememberMfaJwt: String? = null,
    @SerializedName("fingerprintTokenId") val fingerprintTokenId: String? = null,
) : Serializable
