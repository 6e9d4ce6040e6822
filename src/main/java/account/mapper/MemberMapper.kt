package account.mapper

import app.account.entity.MemberEntity
import app.account.entity.PhoneNumber
import app.account.entity.ResponseEntity
import app.account.entity.ResponseError
import com.velnedex.ballybet.features.account.data.envelopes.MemberEnvelope
import com.velnedex.ballybet.features.account.data.envelopes.PhoneNumberEnvelope

/**
 * Maps a member response to its code, error and member; a response without a body has no member.
 */
object MemberMapper : BaseEntityMapper<ResponseEntity, MemberEnvelope>() {

    override fun toResult(code: Int, error: ResponseError?, data: MemberEnvelope?): ResponseEntity =
        ResponseEntity(code, error, data?.let(::toMemberEntity))

    private fun toMemberEntity(envelope: MemberEnvelope): MemberEntity = with(envelope) {
        val phone = phoneNumber ?: PhoneNumberEnvelope()
        MemberEntity(
            memberId = memberId,
            emailVerified = emailVerified,
            thirdPartyGamingToken = thirdPartyGamingToken,
            lastLoggedInMillis = lastLoggedInMillis,
            username = username,
            points = points,
            loginId = loginId,
            error = error,
            quickDepositEnabled = quickDepositEnabled,
            memberCurrencyId = memberCurrencyId,
            termsAndConditionsAccepted = termsAndConditionsAccepted,
            documentsRequested = documentsRequested,
            mfaOnboarding = mfaOnboarding,
            phoneNumber = PhoneNumber(phone.id, phone.number, phone.type),
            sessionIdentity = sessionIdentity,
            securityQuestions = securityQuestions,
            verificationId = verificationId,
            challenge = challenge,
            rememberMfaJwt = rememberMfaJwt,
            fingerprintTokenId = fingerprintTokenId
        )
    }
}
