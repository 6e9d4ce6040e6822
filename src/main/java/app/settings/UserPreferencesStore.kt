package app.settings

import app.storage.KeyValueStorage

/**
 * The stored user and session values, each under its own key in the app's storage. Unset strings
 * read as empty, unset numbers as zero and unset flags as false; an unset sync time reads as null.
 */
class UserPreferencesStore(
    private val storage: KeyValueStorage
) : UserPreferences {

    private fun string(key: String): String = storage.get<String>(key).orEmpty()

    private fun long(key: String): Long = storage.get<Long>(key) ?: 0L

    private fun flag(key: String): Boolean = storage.get<Boolean>(key) ?: false

    override fun getAddress(): String = string(KEY_ADDRESS)

    // The configuration stores the server time path with setDeviceId, the game operator with setAvatarUrl, the
    // currency with setUserId and the jurisdiction with setRefreshToken; their readers (the server time's
    // SessionServerTimeHandler and ConstantsRepositoryImpl, the game launcher's configuration) read them as
    // getAvatarUrl, getDeviceId, getCurrency and getLanguage.
    override fun getAvatarUrl(): String = string(KEY_DEVICE_ID)

    override fun getCurrency(): String = string(KEY_USER_ID)

    override fun getDeviceId(): String = string(KEY_AVATAR_URL)

    override fun getEmail(): String = string(KEY_EMAIL)

    override fun getLastLoginTime(): Long = long(KEY_LAST_LOGIN_TIME)

    override fun getLastSyncTime(): Long? = storage.get<Long>(KEY_LAST_SYNC_TIME)

    override fun getLanguage(): String = string(KEY_REFRESH_TOKEN)

    override fun getNickname(): String = string(KEY_NICKNAME)

    override fun getPhone(): String = string(KEY_PHONE)

    override fun getRegion(): String = string(KEY_REGION)

    override fun getSessionExpiry(): Long = long(KEY_SESSION_EXPIRY)

    override fun getSessionToken(): String = string(KEY_SESSION_TOKEN)

    override fun getTheme(): String = string(KEY_THEME)

    override fun getUserName(): String = string(KEY_USER_NAME)

    override fun isBiometricEnabled(): Boolean = flag(KEY_BIOMETRIC_ENABLED)

    override fun isNotificationsEnabled(): Boolean = flag(KEY_NOTIFICATIONS_ENABLED)

    override fun setAddress(str: String) { storage.put(str, KEY_ADDRESS) }

    override fun setAvatarUrl(str: String) { storage.put(str, KEY_AVATAR_URL) }

    override fun setBiometricEnabled(z: Boolean) { storage.put(z, KEY_BIOMETRIC_ENABLED) }

    override fun setDeviceId(str: String) { storage.put(str, KEY_DEVICE_ID) }

    override fun setEmail(str: String) { storage.put(str, KEY_EMAIL) }

    override fun setLastLoginTime(j: Long) { storage.put(j, KEY_LAST_LOGIN_TIME) }

    /** Null removes the stored time, so it reads back as unset rather than as zero. */
    override fun setLastSyncTime(l: Long?) {
        if (l == null) storage.remove(KEY_LAST_SYNC_TIME) else storage.put(l, KEY_LAST_SYNC_TIME)
    }

    override fun setNickname(str: String) { storage.put(str, KEY_NICKNAME) }

    override fun setNotificationsEnabled(z: Boolean) { storage.put(z, KEY_NOTIFICATIONS_ENABLED) }

    override fun setPhone(str: String) { storage.put(str, KEY_PHONE) }

    override fun setRefreshToken(str: String) { storage.put(str, KEY_REFRESH_TOKEN) }

    override fun setRegion(str: String) { storage.put(str, KEY_REGION) }

    override fun setSessionExpiry(j: Long) { storage.put(j, KEY_SESSION_EXPIRY) }

    override fun setSessionToken(str: String) { storage.put(str, KEY_SESSION_TOKEN) }

    override fun setTheme(str: String) { storage.put(str, KEY_THEME) }

    override fun setUserId(str: String) { storage.put(str, KEY_USER_ID) }

    override fun setUserName(str: String) { storage.put(str, KEY_USER_NAME) }

    companion object {
        private const val KEY_ADDRESS = "USER_PREFERENCES_ADDRESS"
        private const val KEY_AVATAR_URL = "USER_PREFERENCES_AVATAR_URL"
        private const val KEY_BIOMETRIC_ENABLED = "USER_PREFERENCES_BIOMETRIC_ENABLED"
        private const val KEY_DEVICE_ID = "USER_PREFERENCES_DEVICE_ID"
        private const val KEY_EMAIL = "USER_PREFERENCES_EMAIL"
        private const val KEY_LAST_LOGIN_TIME = "USER_PREFERENCES_LAST_LOGIN_TIME"
        private const val KEY_LAST_SYNC_TIME = "USER_PREFERENCES_LAST_SYNC_TIME"
        private const val KEY_NICKNAME = "USER_PREFERENCES_NICKNAME"
        private const val KEY_NOTIFICATIONS_ENABLED = "USER_PREFERENCES_NOTIFICATIONS_ENABLED"
        private const val KEY_PHONE = "USER_PREFERENCES_PHONE"
        private const val KEY_REFRESH_TOKEN = "USER_PREFERENCES_REFRESH_TOKEN"
        private const val KEY_REGION = "USER_PREFERENCES_REGION"
        private const val KEY_SESSION_EXPIRY = "USER_PREFERENCES_SESSION_EXPIRY"
        private const val KEY_SESSION_TOKEN = "USER_PREFERENCES_SESSION_TOKEN"
        private const val KEY_THEME = "USER_PREFERENCES_THEME"
        private const val KEY_USER_ID = "USER_PREFERENCES_USER_ID"
        private const val KEY_USER_NAME = "USER_PREFERENCES_USER_NAME"
    }
}
