package app.account.entity

import com.velnedex.ballybet.features.account.domain.entities.LoginChallengeResponseEntity

/**
 * Response Body Member
 */
data class MemberEntity(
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
    val mfaOnboarding : Boolean?,
    val phoneNumber: PhoneNumber,
    val sessionIdentity: String?,
    val securityQuestions: List<String>?,
    val verificationId: String?,
    val challenge : LoginChallengeResponseEntity?,
    val rememberMfaJwt: String?,
    val fingerprintTokenId: String?,
)
