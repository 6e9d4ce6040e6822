/*
 * Implements LoginStorage over two key-value stores. storage holds the JWT, biometric token,
 * cookie session id and per-member email popup flags, while cacheStorage holds member data,
 * marketing suppression and other session cache entries. clearMemberData empties only the cache
 * side, so tokens and popup flags survive it. The popup flag key is built from the cached member
 * id, so it depends on member data being set first.
 */
package app.session

import storage.LoginStorage
import app.storage.KeyValueStorage
import com.velnedex.ballybet.shared.contracts.account.MemberStorageEnvelope

class MemberSessionStore(
    private val storage: KeyValueStorage,
    private val cacheStorage: KeyValueStorage
) : LoginStorage {

    override fun setJwtToken(jwtToken: String) {
        // put takes the value first and the key second, as in every call here.
        storage.put(jwtToken, KEY_TOKEN)
    }

    override fun getJwtToken(): String? = storage.get(KEY_TOKEN)

    override fun clearMemberData() {
        // Balance, server time, login time and slot session keys are also removed, though this
        // class never writes them.
        cacheStorage.remove(KEY_MEMBER_DATA)
        cacheStorage.remove(KEY_BALANCE)
        cacheStorage.remove(KEY_SERVER_TIME)
        cacheStorage.remove(KEY_SESSION_LOGIN_TIME)
        cacheStorage.remove(KEY_MARKETING_SUPPRESSED)
        cacheStorage.remove(KEY_SLOT_SESSION_ID)
    }

    override fun clearBiometricToken() {
        storage.remove(KEY_BIOMETRIC_TOKEN)
    }

    override fun hasBiometricToken(): Boolean {
        return storage.contains(KEY_BIOMETRIC_TOKEN)
    }

    override fun getBiometricToken(): BiometricToken? {
        return storage.get(KEY_BIOMETRIC_TOKEN)
    }

    override fun setBiometricToken(biometricToken: BiometricToken) {
        storage.put(biometricToken, KEY_BIOMETRIC_TOKEN)
    }

    override fun getMemberData(): MemberStorageEnvelope? {
        return cacheStorage.get(KEY_MEMBER_DATA)
    }

    override fun setMemberData(storageEnvelope: MemberStorageEnvelope) {
        cacheStorage.put(storageEnvelope, KEY_MEMBER_DATA)
    }

    override fun isEmailVerifiedPopupShown(): Boolean {
        // A member id of 42 gives the key email_verified_popup_42; with no cached member data the
        // id is null, and %s renders it as "null". Comparing with true makes a missing entry read
        // as false.
        return storage.get<Boolean>(
            KEY_EMAIL_VERIFIED_POPUP_SHOWN.format(getMemberData()?.memberId)
        ) == true
    }

    override fun markEmailVerifiedPopupShown(): Boolean {
        // Returns whatever the storage reports for the write.
        return storage.put(
            value = true,
            key = KEY_EMAIL_VERIFIED_POPUP_SHOWN.format(getMemberData()?.memberId)
        )
    }

    override fun getCookieSessionId(): String? {
        return storage.get<String>(KEY_COOKIE_SESSION_ID)
    }

    override fun setCookieSessionId(cookieSessionId: String) {
        storage.put(cookieSessionId, KEY_COOKIE_SESSION_ID)
    }

    override fun setMarketingSuppressed(isSuppressed: Boolean) {
        cacheStorage.put(isSuppressed, KEY_MARKETING_SUPPRESSED)
    }

    /** The session's cache: member data, balance and bonus, server time, marketing suppression. */
    fun getCacheStorage(): KeyValueStorage = cacheStorage

    /**
     * Stored values are found again only by these names, so renaming a key leaves earlier saved
     * values unreachable.
     */
    companion object {
        private const val KEY_COOKIE_SESSION_ID = "cookie_session_id"
        private const val KEY_MEMBER_DATA = "MEMBER_DATA"
        private const val KEY_TOKEN = "JWT_TOKEN"
        private const val KEY_EMAIL_VERIFIED_POPUP_SHOWN = "email_verified_popup_%s"
        private const val KEY_BALANCE = "BALANCE"
        private const val KEY_SERVER_TIME = "SERVER_TIME"
        private const val KEY_SESSION_LOGIN_TIME = "SESSION_LOGIN_TIME"
        private const val KEY_MARKETING_SUPPRESSED = "IS_USER_MARKETING_SUPPRESSED"
        private const val KEY_SLOT_SESSION_ID = "SLOT_SESSION_ID"
        private const val KEY_BIOMETRIC_TOKEN = "BIOMETRIC_TOKEN"
    }
}
