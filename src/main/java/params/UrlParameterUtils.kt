package params

/**
 * Appends query strings to URLs.
 */
object UrlParameterUtils {
    /**
     * Appends path to url, then the encoded query parameters after "?", or after "&" when the URL
     * already has a query.
     */
    @JvmStatic
    fun appendParameters(url: String, path: String, parameters: String): String {
        val base = url + path
        return base + (if (base.contains('?')) "&" else "?") + parameters
    }
}
