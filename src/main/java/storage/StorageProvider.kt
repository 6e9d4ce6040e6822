package storage

import org.json.JSONObject

/**
 * Cookie preferences and consent cookies kept for the active environment.
 */
interface StorageProvider {
    fun getEnvironmentUrl(): String

    fun getCookiePreferences(): String

    fun setCookiePreferences(cookiePreferences: String)

    fun getConsentCookie(): String

    fun setConsentCookie(consentCookie: String)

    fun getMicroAppConsentCookie(): JSONObject

    fun setMicroAppConsentCookie(consentCookie: String)
}
