/*
 * Holds a member's account and session data as one Serializable value; nearly every field is
 * nullable, but the two Boolean flags have no default and must be passed.
 */
package com.velnedex.ballybet.shared.contracts.account

import java.io.Serializable

/**
 * Serializing this object also writes a non-null phoneNumber, so that type must stay Serializable.
 */
data class MemberStorageEnvelope(
    val memberId: Int?,
    val emailVerified: String?,
    val thirdPartyGamingToken: String?,
    val lastLoggedInMillis: String?,
    val username: String?,
    val points: String?,
    val loginId: Int?,
    val error: List<String>?,
    val quickDepositEnabled: String?,
    val memberCurrencyId: Int?,
    val termsAndConditionsAccepted: Boolean,
    val documentsRequested: Boolean,
    val mfaOnboarding: Boolean?,
    val phoneNumber: PhoneNumberStorageEnvelope?,
    val sessionIdentity: String?,
    val securityQuestions: List<String>?,
    val verificationId: String?,
    val rememberMfaJwt: String?,
) : Serializable
