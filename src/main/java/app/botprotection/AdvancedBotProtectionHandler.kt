package app.botprotection

import app.config2.AdvancedBotProtectionConfiguration

/**
 * Hands out the bot-protection token for an endpoint ("host" + "path"); an empty string means no
 * token. init loads the endpoint patterns from the remote configuration.
 */
interface AdvancedBotProtectionHandler {
    fun getToken(url: String): String

    fun init(config: AdvancedBotProtectionConfiguration?)
}
