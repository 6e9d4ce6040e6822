package resolver

import java.net.URI

/**
 * Resolves a URL against a base URL and path, as a browser resolves a link on that page.
 */
object UrlResolver {
    /**
     * An absolute url is returned as it is; a relative one is resolved against baseUrl + path.
     * Returns null when the URLs cannot be parsed.
     */
    fun resolve(baseUrl: String, path: String, url: String): String? =
        try {
            URI(baseUrl + path).resolve(url).toString()
        } catch (e: Exception) {
            null
        }
}
