package app.config.environment

import com.velnedex.ballybet.features.configuration.model.Environment
import config.EnvironmentSource
import java.util.Locale

/**
 * The live entry must stay first because getEnvironment falls back to it when no brand and name
 * pair matches, so an unknown name silently resolves to live. Entries with an empty cdnUrl
 * have no such URL configured; int01 leaves out bingoUrl and ventureId, so it relies on whatever
 * defaults Environment gives them.
 */
class EnvironmentRegistry : EnvironmentSource {

    /**
     * Lookups match on both websiteName and name, so each pair must be unique or the first listed
     * entry wins.
     */
    private val allEnvironments = listOf(
        // Live environment
        Environment(
            name = "live",
            locale = Locale("en", "gb"),
            paymentsUrl = "https://payments.inx01.operator.example/",
            websiteName = "rainbowrichescasino",
            baseUrl = "https://www.brand.example",
            bingoUrl = "bingo.prod.rgs.inx.operator.example",
            ventureId = "25",
            helpUrl = "https://help.brand-site.example/hc/en-gb",
            chatUrl = "notifications.chat.operator.example",
            cdnUrl = "",
            chatPort = 8443
        ),
        // NPE00 lobby environment
        Environment(
            name = "npe00",
            locale = Locale("en", "gb"),
            paymentsUrl = "https://payments.npe40.pgt.group.example/",
            websiteName = "rainbowrichescasino",
            baseUrl = "https://www.brand.npe00.pgt.group.example",
            bingoUrl = "bingo.npe00.pgt.group.example",
            ventureId = "25",
            helpUrl = "https://help.brand-site.example/hc/en-gb",
            chatUrl = "notifications.npe00.pgt.group.example",
            chatPort = 8443,
            cdnUrl = "https://cdn.npe00.pgt.group.example"
        ),
        // PPC1 lobby environment
        Environment(
            name = "ppc1",
            locale = Locale("en", "gb"),
            paymentsUrl = "https://payments.ppc1.pgt01.operator.example/",
            websiteName = "rainbowrichescasino",
            baseUrl = "https://www.brand.ppc1.pgt01.operator.example",
            bingoUrl = "bingo.stg.pprgs.pgt.operator.example",
            ventureId = "25",
            helpUrl = "https://help.brand-site.example/hc/en-gb",
            chatUrl = "notifications.chat.ppc1.pgt01.operator.example",
            cdnUrl = "",
            chatPort = 8443
        ),
        // INT01 integration environment
        Environment(
            name = "int01",
            locale = Locale("en", "gb"),
            paymentsUrl = "https://payments.int01.integration.pgt.operator.example/",
            websiteName = "rainbowrichescasino",
            baseUrl = "https://www.brand.int01.integration.pgt.example",
            helpUrl = "https://help.brand.example/hc/en-us",
            chatUrl = "notifications.chat.int08.integration.pgt.operator.example",
            cdnUrl = "",
            chatPort = 8443
        ),
    )

    /**
     * Returns the same list instance on every call.
     */
    override fun getEnvironments(): List<Environment> = allEnvironments

    // Falls back to the first environment when no brand/name pair matches.
    override fun getEnvironment(websiteName: String, environmentName: String): Environment =
        allEnvironments.firstOrNull { it.websiteName == websiteName && it.name == environmentName }
            ?: allEnvironments.first()
}
