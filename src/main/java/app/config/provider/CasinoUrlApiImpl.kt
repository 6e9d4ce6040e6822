package app.config.provider

import android.net.Uri
import app.common.model.AppConfigurationProvider
import app.environment.EnvironmentProvider
import com.velnedex.ballybet.features.configuration.model.Environment
import faq.FaqContent
import urlutils.UrlUtils

/**
 * The casino's URLs and site values, read from the active environment on every call, so they follow the
 * environment the app is pointed at (the stored "environment").
 */
class CasinoUrlApiImpl(
    private val environmentProvider: EnvironmentProvider,
    private val appConfigurationProvider: AppConfigurationProvider,
    private val urlUtils: UrlUtils,
) : CasinoUrlApi {

    private fun active(): Environment = environmentProvider.getActiveEnvironment()

    /** The site's address as the callers parse it (the game wrapper, the promotion pages): the base URL, no trailing "/". */
    override fun getHost(): String = active().baseUrl.trimEnd('/')

    override fun getScheme(): String = Uri.parse(host).scheme.orEmpty()

    override fun getPath(): String = Uri.parse(host).path.orEmpty()

    /** The environment's name; only "live" launches games in the real jurisdiction. */
    override fun getEnvironment(): String = active().name

    /** The site's jurisdiction code, e.g. "gb". */
    override fun getRegion(): String = environmentProvider.getJurisdictionCode()

    override fun isEnabled(region: String): Boolean = region.equals(getRegion(), ignoreCase = true)

    override fun getBrand(): String = active().websiteName

    override fun getCountry(): String = active().locale.country

    override fun getLanguage(): String = active().locale.language

    override fun getApiKey(): String = environmentProvider.getClientKey()

    override fun getVersion(): String = environmentProvider.getBuildVersion()

    override fun ventureId(): String = active().ventureId

    /** The bingo lobby's socket on the environment's bingo host. */
    override fun bingoUrl(): String = "wss://${active().bingoUrl}"

    /** The environment's XMPP socket, as the app's XMPP manager builds it from the chat host and port. */
    override fun bingoAltUrl(): String = active().let { "wss://${it.chatUrl}:${it.chatPort}/ws" }

    override fun gameEnv(): String = active().gameLaunchWebViewEnv

    /** The compliance logo among the site's images (no file names its path). */
    override fun complianceLogoPath(): String = "/images/compliance-logo.png"

    /** The marketing-suppressed popup's texts and FAQ path: the app's own strings. */
    override fun getSettings(): FaqContent = appConfigurationProvider.appStrings.let {
        FaqContent(it.body, it.title, it.continueToGames, it.faq, it.faqPath)
    }

    /**
     * The callers pass a page URL as [key] and the member id as [defaultValue] ("0" for a visitor): the URL with
     * [params] added as query parameters and the member, as the app's URL helper authenticates a URL.
     */
    override fun resolve(params: Map<*, *>?, key: String, defaultValue: String): String =
        urlUtils.buildAuthenticatedUrl(params?.entries?.associate { (k, v) -> "$k" to "$v" }, key, defaultValue)

    /** One URL query parameter, "variable=value", both encoded; a null value is sent empty. */
    override fun format(variable: String, value: String?): String = "${Uri.encode(variable)}=${Uri.encode(value.orEmpty())}"
}
