package consent

import com.velnedex.ballybet.core.managers.configuration.models.cookieconsent.CookieCategory
import org.json.JSONObject

/**
 * Writes the stored cookie preferences as the JSON the micro apps read: each category's key with
 * whether it is allowed.
 */
class CookieConsentForMicroAppUtil {
    fun getCookieConsentJson(
        cookiePreferences: String,
        getCategoryValue: (String, CookieCategory) -> Boolean
    ): String = JSONObject().apply {
        CookieCategory.values().forEach { put(it.key, getCategoryValue(cookiePreferences, it)) }
    }.toString()
}
