package consent

import com.velnedex.ballybet.core.managers.configuration.models.cookieconsent.CookieConsentPosition
import sdk.Sdk

/**
 * The cookie consent settings: the SDK whose app config holds the COOKIE_CONSENT flag, the consent text
 * stored once the user has chosen (empty until then) and where the consent popup is shown.
 */
interface CookieConsentProvider {
    val sdk: Sdk

    fun getBannerText(): String

    fun getCookieConsentPosition(): CookieConsentPosition
}
