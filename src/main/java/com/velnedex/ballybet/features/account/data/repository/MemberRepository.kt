/*
 * Fetches the current member from MemberApi and maps it to a response. It also persists a given
 * MemberEntity by copying it into a storage envelope saved through LoginStorage. The two calls are
 * independent: processResult stores whatever entity it is handed, and getResult writes nothing.
 */
package com.velnedex.ballybet.features.account.data.repository

import com.velnedex.ballybet.shared.contracts.account.MemberStorageEnvelope
import com.velnedex.ballybet.shared.contracts.account.PhoneNumberStorageEnvelope
import app.account.api.ResultSource
import app.account.entity.MemberEntity
import app.account.entity.ResponseEntity
import account.mapper.MemberMapper
import app.member.api.MemberApi
import storage.LoginStorage

class MemberRepository(
    private val memberApi: MemberApi,
    private val loginStorage: LoginStorage,
) : ResultSource {
    override suspend fun getResult(): ResponseEntity =
        MemberMapper.map(memberApi.fetchMember())

    /**
     * Every field is copied to the envelope field of the same name, except the phone number, which
     * is rebuilt as its own storage type.
     */
    override suspend fun processResult(entity: MemberEntity) {
        val memberStorageEnvelope = MemberStorageEnvelope(
            memberId = entity.memberId,
            emailVerified = entity.emailVerified,
            thirdPartyGamingToken = entity.thirdPartyGamingToken,
            lastLoggedInMillis = entity.lastLoggedInMillis,
            username = entity.username,
            points = entity.points,
            loginId = entity.loginId,
            error = entity.error,
            quickDepositEnabled = entity.quickDepositEnabled,
            memberCurrencyId = entity.memberCurrencyId,
            termsAndConditionsAccepted = entity.termsAndConditionsAccepted,
            documentsRequested = entity.documentsRequested,
            mfaOnboarding = entity.mfaOnboarding,
            phoneNumber = with(entity.phoneNumber) {
                // The countryCode is stored under the envelope's id field, while number and type
                // are copied unchanged.
                PhoneNumberStorageEnvelope(
                    id = countryCode,
                    number = number,
                    type = type
                )
            },
            sessionIdentity = entity.sessionIdentity,
            securityQuestions = entity.securityQuestions,
            verificationId = entity.verificationId,
            rememberMfaJwt = entity.rememberMfaJwt
        )
        // The member data is written once, only after the whole envelope has been built.
        loginStorage.setMemberData(memberStorageEnvelope)
    }
}
