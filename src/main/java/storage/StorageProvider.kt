package storage

import com.google.gson.JsonObject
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

    /** The micro app consent as a Gson object (empty when none is stored), as the micro front ends receive it. */
    fun getMicroAppConsent(): JsonObject
}
