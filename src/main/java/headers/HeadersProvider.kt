package headers

/**
 * The headers the app sends with its requests: user agent, device and session headers.
 */
interface HeadersProvider {
    fun getRestUserAgent(): String

    fun getHeaders(): Map<String, String>

    fun getAuthenticatedHeaders(): Map<String, String>

    fun getRestHeaders(): Map<String, String>
}
