package com.velnedex.ballybet.features.account.data.envelopes

import Oi.b_2
import com.velnedex.ballybet.features.account.domain.entities.LoginChallengeResponseEntity
import java.io.Serializable

/**
 * Login, OTP, answer and fingerprint calls all decode into this one shape, so most fields are
 * nullable and left null when a response omits them.
 */
data class MemberEnvelope(
    @b_2("memberId") val memberId: Int? = null,
    @b_2("emailVerified") val emailVerified: String? = null,
    @b_2("thirdPartyGamingToken") val thirdPartyGamingToken: String? = null,
    @b_2("lastLoggedInMillis") val lastLoggedInMillis: String? = null,
    @b_2("username") val username: String? = null,
    @b_2("points") val points: String? = null,
    @b_2("loginId") val loginId: Int? = null,
    @b_2("error") val error: List<String>? = null,
    @b_2("quickDepositEnabled") val quickDepositEnabled: String? = null,
    @b_2("memberCurrencyId") val memberCurrencyId: Int? = null,
    @b_2("termsAndConditionsAccepted") val termsAndConditionsAccepted: Boolean = false,
    @b_2("documentsRequested") val documentsRequested: Boolean = false,
    @b_2("mfaOnboarding") val mfaOnboarding: Boolean? = null,
    @b_2("phoneNumber") val phoneNumber: PhoneNumberEnvelope? = null,
    @b_2("sessionIdentity") val sessionIdentity: String? = null,
    @b_2("securityQuestions") val securityQuestions: List<String>? = null,
    @b_2("verificationId") val verificationId: String? = null,
    @b_2("challenge") val challenge: LoginChallengeResponseEntity? = null,
    @b_2("rememberMfaJwt") val rememberMfaJwt: String? = null,
    @b_2("fingerprintTokenId") val fingerprintTokenId: String? = null,
) : Serializable
