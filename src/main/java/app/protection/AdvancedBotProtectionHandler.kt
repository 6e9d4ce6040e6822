/*
 * Decides per URL whether to fetch a bot-protection token. init() fills the regex list from config
 * and creates the Protection object from the environment URL. getToken() returns a token only for
 * URLs that match a pattern and returns an empty string otherwise.
 */
package app.protection

import android.content.Context
import app.botprotection.AdvancedBotProtectionHandler
import app.config2.AdvancedBotProtectionConfiguration
import app.environment.EnvironmentProvider
import com.welrorel.protection.android.Protection
import java.net.URL
import logging.Logger

class AdvancedBotProtectionHandlerImpl(
    val environmentProvider: EnvironmentProvider,
    val context: Context
) : AdvancedBotProtectionHandler {
    var protection: Protection? = null
    /**
     * Filled only while still empty, so later configs are ignored once any pattern is stored;
     * while it is empty, getToken matches nothing.
     */
    val patterns: ArrayList<Regex> = arrayListOf()

    override fun getToken(url: String): String =
        if (patterns.any { it.containsMatchIn(url) }) {
            try {
                protection?.blockingGetToken()
            } catch (ex: Exception) {
                Logger.forest.error("Advanced Bot Protection exception encountered when getting the token: $ex")
                // A failed token fetch is logged and becomes an empty string, the same result as a
                // missing protection object.
                null
            } ?: ""
        } else {
            ""
        }

    override fun init(config: AdvancedBotProtectionConfiguration?) {
        if (patterns.isEmpty()) {
            config?.let {
                patterns.addAll(
                    it.listOfRegexForEndpointProtection.map { it.toRegex() }
                )
            }
        }
        // Lazily create the protection object from the environment's URL.
        if (protection == null) {
            // Creation is retried on each later init() call until it succeeds; a malformed URL or
            // a Protection failure is only logged.
            try {
                protection = Protection.protection(
                    context,
                    URL(environmentProvider.botProtectionUrl())
                )
            } catch (ex: Exception) {
                    Logger.forest.error("Advanced Bot Protection exception encountered when initialising the protection object: $ex")
            }
        }
    }
}
