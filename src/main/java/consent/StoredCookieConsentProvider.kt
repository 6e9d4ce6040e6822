package consent

import app.features.isFeatureEnabled
import app.features2.FeatureFlags.loadAppConfig
import com.velnedex.ballybet.config.AppFeatures
import com.velnedex.ballybet.core.managers.configuration.models.cookieconsent.CookieConsentPosition
import sdk.Sdk
import storage.StorageProvider

/**
 * The cookie consent settings: the consent text is the cookie preferences stored once the user has
 * chosen; the popup is shown in the on-boarding screens while on-boarding is on, else in the lobby.
 */
class StoredCookieConsentProvider(
    override val sdk: Sdk,
    private val storageProvider: StorageProvider,
) : CookieConsentProvider {
    override fun getBannerText(): String = storageProvider.getCookiePreferences()

    override fun getCookieConsentPosition(): CookieConsentPosition =
        if (sdk.loadAppConfig().isFeatureEnabled(AppFeatures.ON_BOARDING)) CookieConsentPosition.ON_BOARDING
        else CookieConsentPosition.LOBBY
}
