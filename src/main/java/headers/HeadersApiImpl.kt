package headers

/**
 * The casino's headers string: the web user agent of the app's headers, which the web views set as their
 * user agent. Read on every call, so it follows the member's session.
 */
class HeadersApiImpl(private val headersProvider: HeadersProvider) : HeadersApi {

    override fun getHeaders(): String = headersProvider.getHeaders()[USER_AGENT].orEmpty()

    private companion object {
        const val USER_AGENT = "User-Agent"
    }
}
