package headers

/**
 * The request headers the casino adds, as one string.
 */
interface HeadersApi {
    fun getHeaders(): String
}
