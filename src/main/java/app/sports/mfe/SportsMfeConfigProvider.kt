package app.sports.mfe

import app.common.model.RemoteFeatureConfigurationProvider
import app.sports.SportsTab
import com.google.gson.JsonObject
import webclient.ConfigurationProvider

/**
 * Builds the script that hands the sports wrapper page its configuration and the tab (path) to
 * show, with the broadcast event when there is one, in the `setUrlVars({...})` form the app's
 * other micro front ends take.
 */
class SportsMfeConfigProvider(
    private val configurationProvider: ConfigurationProvider,
    private val featureFlags: RemoteFeatureConfigurationProvider,
) {
    fun buildScript(tab: SportsTab, broadCast: JsonObject?): String {
        val configuration = configurationProvider.provideConfiguration()
        val vars = JsonObject().apply {
            addProperty("manifestUrl", configuration.manifestPath)
            addProperty("basePath", configuration.basepath)
            addProperty("memberID", configuration.memberId.toString())
            addProperty("sessionTokenID", configuration.gamingToken)
            addProperty("siteName", configuration.siteName)
            addProperty("platform", configuration.platform)
            addProperty("proposition", configuration.proposition)
            addProperty("jurisdiction", configuration.jurisdiction)
            add("cookieConsent", configuration.cookieConsent)
            addProperty("path", tab.path)
            broadCast?.let { add("broadcast", it) }
        }
        return "javascript:(setUrlVars($vars));"
    }
}
