package app.config.environment

import com.velnedex.ballybet.features.configuration.model.Environment
import config.EnvironmentSource
import java.util.Locale

/**
 * The live entry must stay first because getEnvironment falls back to it when no brand and name
 * pair matches, so an unknown name silently resolves to live. Entries with an empty pysafeJsonUrl
 * have no such URL configured; int01 leaves out bingoRgsApiUrl and cdpId, so it relies on whatever
 * defaults Environment gives them.
 */
class EnvironmentRegistry : EnvironmentSource {

    /**
     * Lookups match on both brandId and name, so each pair must be unique or the first listed
     * entry wins.
     */
    private val allEnvironments = listOf(
        // Live environment
        Environment(
            name = "live",
            locale = Locale("en", "gb"),
            webApiUrl = "https://payments.inx01.operator.example/",
            brandId = "rainbowrichescasino",
            brandUrl = "https://www.brand.example",
            bingoRgsApiUrl = "bingo.prod.rgs.inx.operator.example",
            cdpId = "25",
            helpCenterUrl = "https://help.brand-site.example/hc/en-gb",
            notificationUrl = "notifications.chat.operator.example",
            pysafeJsonUrl = "",
            notificationsPort = 8443
        ),
        // NPE00 lobby environment
        Environment(
            name = "npe00",
            locale = Locale("en", "gb"),
            webApiUrl = "https://payments.npe40.pgt.group.example/",
            brandId = "rainbowrichescasino",
            brandUrl = "https://www.brand.npe00.pgt.group.example",
            bingoRgsApiUrl = "bingo.npe00.pgt.group.example",
            cdpId = "25",
            helpCenterUrl = "https://help.brand-site.example/hc/en-gb",
            notificationUrl = "notifications.npe00.pgt.group.example",
            notificationsPort = 8443,
            pysafeJsonUrl = "https://cdn.npe00.pgt.group.example"
        ),
        // PPC1 lobby environment
        Environment(
            name = "ppc1",
            locale = Locale("en", "gb"),
            webApiUrl = "https://payments.ppc1.pgt01.operator.example/",
            brandId = "rainbowrichescasino",
            brandUrl = "https://www.brand.ppc1.pgt01.operator.example",
            bingoRgsApiUrl = "bingo.stg.pprgs.pgt.operator.example",
            cdpId = "25",
            helpCenterUrl = "https://help.brand-site.example/hc/en-gb",
            notificationUrl = "notifications.chat.ppc1.pgt01.operator.example",
            pysafeJsonUrl = "",
            notificationsPort = 8443
        ),
        // INT01 integration environment
        Environment(
            name = "int01",
            locale = Locale("en", "gb"),
            webApiUrl = "https://payments.int01.integration.pgt.operator.example/",
            brandId = "rainbowrichescasino",
            brandUrl = "https://www.brand.int01.integration.pgt.example",
            helpCenterUrl = "https://help.brand.example/hc/en-us",
            notificationUrl = "notifications.chat.int08.integration.pgt.operator.example",
            pysafeJsonUrl = "",
            notificationsPort = 8443
        ),
    )

    /**
     * Returns the same list instance on every call.
     */
    override fun getEnvironments(): List<Environment> = allEnvironments

    // Falls back to the first environment when no brand/name pair matches.
    override fun getEnvironment(websiteName: String, environmentName: String): Environment =
        allEnvironments.firstOrNull { it.brandId == websiteName && it.name == environmentName }
            ?: allEnvironments.first()
}
