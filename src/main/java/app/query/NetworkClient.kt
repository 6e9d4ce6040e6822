package app.query

import network.HttpResponse
import network.NetworkRequestInfo

/**
 * Sends a request described by NetworkRequestInfo and parses the body into clazz. create resolves
 * an endpoint against the environment's URL, createWithAgnosticUrl against the environment-agnostic
 * URL, and createWithOverride uses the given URL as it is. customHeaders, when given, replace the
 * default headers.
 */
interface NetworkClient {
    suspend fun <T> create(
        endpoint: String,
        networkRequestInfo: NetworkRequestInfo,
        clazz: Class<T>,
        customHeaders: HashMap<String, String>? = null
    ): HttpResponse<T>

    suspend fun <T> createWithOverride(
        endpoint: String,
        networkRequestInfo: NetworkRequestInfo,
        clazz: Class<T>,
        customHeaders: HashMap<String, String>? = null
    ): HttpResponse<T>

    suspend fun <T> createWithAgnosticUrl(
        url: String,
        networkRequestInfo: NetworkRequestInfo,
        clazz: Class<T>,
        customHeaders: HashMap<String, String>? = null
    ): HttpResponse<T>
}
