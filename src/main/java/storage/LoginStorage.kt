package storage

import app.session.BiometricToken
import com.velnedex.ballybet.shared.contracts.account.MemberStorageEnvelope

/**
 * Tokens, member data and per-member flags of the logged-in member.
 */
interface LoginStorage {
    fun setJwtToken(jwtToken: String)

    fun getJwtToken(): String?

    fun clearMemberData()

    fun clearBiometricToken()

    fun hasBiometricToken(): Boolean

    fun getBiometricToken(): BiometricToken?

    fun setBiometricToken(biometricToken: BiometricToken)

    fun getMemberData(): MemberStorageEnvelope?

    fun setMemberData(storageEnvelope: MemberStorageEnvelope)

    fun isEmailVerifiedPopupShown(): Boolean

    fun markEmailVerifiedPopupShown(): Boolean

    fun getCookieSessionId(): String?

    fun setCookieSessionId(cookieSessionId: String)

    fun setMarketingSuppressed(isSuppressed: Boolean)
}
