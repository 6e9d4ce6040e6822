/*
 * Persists cookie-preference and consent strings in key-value storage, and reads them back either
 * as plain strings or as parsed JSON. Every getter and setter pair passes the same base key
 * through resolveKey, so the stored key depends on the environment state. A value written under
 * one state is read back only while that same state resolves the same key. The environment entry
 * is the one exception: it is read under its raw key.
 */
package app.storage2

import com.google.gson.Gson
import com.google.gson.JsonObject
import app.environment.EnvironmentProvider
import app.storage.KeyValueStorage
import com.velnedex.ballybet.features.configuration.model.Environment
import keys.KeyResolver
import storage.StorageProvider
import org.json.JSONObject

/**
 * Stores cookie preferences, GDPR/micro-app signals, and reads the selected environment
 * URL from [KeyValueStorage].
 *
 * All keys except the environment's are resolved with the active [EnvironmentProvider] state.
 */
class ConsentCookieStore(
    private val storage: KeyValueStorage,
    private val environmentProvider: EnvironmentProvider,
    private val gson: Gson,
) : StorageProvider {

    /**
     * Returns the payments URL of the stored Environment, or an empty string when no environment
     * or no URL is stored.
     */
    override fun getEnvironmentUrl(): String {
        return storage.get<Environment>(Keys.ENVIRONMENT)?.paymentsUrl.orEmpty()
    }

    override fun getCookiePreferences(): String {
        return storage.get<String>(resolveKey(Keys.COOKIES_PREFERENCES)).orEmpty()
    }

    override fun setCookiePreferences(cookiePreferences: String) {
        storage.put(cookiePreferences, resolveKey(Keys.COOKIES_PREFERENCES))
    }

    override fun getConsentCookie(): String {
        return storage.get<String>(resolveKey(Keys.CONSENT_COOKIE)).orEmpty()
    }

    override fun setConsentCookie(consentCookie: String) {
        storage.put(consentCookie, resolveKey(Keys.CONSENT_COOKIE))
    }

    /**
     * A missing value yields an empty JSONObject, while a stored string that is not valid JSON
     * makes the JSONObject constructor throw JSONException.
     */
    override fun getMicroAppConsentCookie(): JSONObject {
        val raw = storage.get<String>(resolveKey(Keys.CONSENT_COOKIE_MICRO_APP))
        return if (raw != null) JSONObject(raw) else JSONObject()
    }

    override fun setMicroAppConsentCookie(consentCookie: String) {
        storage.put(consentCookie, resolveKey(Keys.CONSENT_COOKIE_MICRO_APP))
    }

    /**
     * Reads the same key as getMicroAppConsentCookie but parses it with Gson, and a null parse
     * result falls back to an empty JsonObject.
     */
    override fun getMicroAppConsent(): JsonObject {
        val raw = storage.get<String>(resolveKey(Keys.CONSENT_COOKIE_MICRO_APP))
        return if (raw != null) {
            gson.fromJson(raw, JsonObject::class.java) ?: JsonObject()
        } else {
            JsonObject()
        }
    }

    /**
     * The suffix is always empty, and the provider state is read at call time rather than cached.
     */
    private fun resolveKey(key: String): String {
        return KeyResolver.resolve(
            baseKey = key,
            suffix = "",
            environmentState = environmentProvider.getState(),
        )
    }

    private object Keys {
        const val COOKIES_PREFERENCES = "cookies_preferences"
        const val CONSENT_COOKIE = "consent_cookie"
        const val CONSENT_COOKIE_MICRO_APP = "consent_cookie_micro_app"
        const val ENVIRONMENT = "environment"
    }
}
