package urlutils

import app.whitelist.WhitelistDomain
import com.velnedex.ballybet.features.configuration.model.Environment
import java.net.URL
import java.util.Locale

/**
 * URL helpers of the app: building, resolving and checking URLs.
 */
interface UrlUtils {
    fun addAppParameters(url: String): String

    fun buildAuthenticatedUrl(urlParameters: Map<String, String>?, url: String, memberId: String): String

    fun containsMarker(url: String?): Boolean

    fun hasSameUrlIgnoringFragments(urls: ArrayList<String>): Boolean

    fun isUrlInValidDomains(url: URL, hostUrl: URL, listOfValidDomains: List<WhitelistDomain>): Boolean

    fun isValidUrl(url: String): Boolean

    fun normalizeUrl(baseUrl: String, redirectUrl: String?): String

    fun resolveDensityUrl(placeholderUrl: String, baseUrl: String): String

    /** An absolute link is returned as it is; a relative one is resolved against hostUrl. */
    fun toAbsoluteUrl(link: String, hostUrl: String): URL

    /** The URL with the environment's name added, so an asset of that environment is loaded. */
    fun appendEnvironment(url: String, environment: String): URL

    /** The host URL and a path under it, joined with one "/" and ending in "/". */
    fun buildBaseUrl(host: String, path: String): String

    companion object {
        /**
         * A path on the environment's host, with the locale as the query parameter the app's
         * content requests carry (`?locale=`); an absolute URL keeps its host.
         */
        fun buildUrl(environment: Environment, locale: Locale, path: String): String {
            val url = if (path.startsWith("http://") || path.startsWith("https://")) {
                path
            } else {
                environment.baseUrl.trimEnd('/') + "/" + path.trimStart('/')
            }
            return url + (if ('?' in url) "&" else "?") + "locale=" + locale
        }
    }
}
