package app.sports.mfe

import app.common.model.RemoteFeatureConfigurationProvider
import app.sport.mfe.SportMfeUrlVars
import app.sports.SportsTab
import com.google.gson.Gson
import com.google.gson.JsonObject
import webclient.ConfigurationProvider

/**
 * Builds the script that hands the sports wrapper page its url vars ([SportMfeUrlVars]): the
 * configuration, the tab to show as the base path (the site's root for the start page) and the
 * broadcast event when there is one.
 */
class SportsMfeConfigProvider(
    private val configurationProvider: ConfigurationProvider,
    private val featureFlags: RemoteFeatureConfigurationProvider,
) {
    fun buildScript(tab: SportsTab, broadCast: JsonObject?): String {
        val configuration = configurationProvider.provideConfiguration()
        val vars = SportMfeUrlVars(
            manifestPath = configuration.manifestPath,
            memberId = configuration.memberId,
            gamingToken = configuration.gamingToken,
            siteName = configuration.siteName,
            proposition = configuration.proposition,
            authToken = configuration.gamingToken,
            jurisdiction = configuration.jurisdiction,
            cookieConsent = configuration.cookieConsent,
            basepath = tab.path.ifEmpty { "/" },
            startingData = JsonObject(),
            ventureName = configuration.siteName,
            themeName = "",
            broadcastMessage = broadCast,
        )
        return "setUrlVars(${Gson().toJson(vars)})"
    }
}
