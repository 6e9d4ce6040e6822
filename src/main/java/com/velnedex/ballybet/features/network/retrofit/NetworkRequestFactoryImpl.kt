/*
 * Sends HTTP requests through an injected service and turns each response into an HttpResponse
 * whose body is parsed with Gson. The three public entry points differ only in how they get the
 * final URL: relative to the API base URL, relative to a second base URL, or used exactly as
 * given. Each one then goes through the private create, which builds the headers, and
 * performNetworkRequest, which picks the call by request type, merges cookies, reports failures
 * and passes XML bodies through unparsed.
 */
package com.velnedex.ballybet.features.network.retrofit

import app.network.HttpService
import app.query.NetworkClient
import app.environment.EnvironmentProvider
import com.google.gson.Gson as GsonParser
import com.velnedex.ballybet.features.network.model.RequestType
import headers.HeadersProvider
import logging.Logger
import network.HttpResponse
import network.NetworkRequestInfo
import network.NetworkResult
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import params.UrlParameterUtils
import parser.HeaderParser
import reporting.NetworkErrorReporter
import retrofit2.Response
import urlutils.UrlUtils
import java.util.Locale

class NetworkRequestFactoryImpl(
    private val apiService: HttpService,
    private val headersProvider: HeadersProvider,
    private val gson: GsonParser,
    private val environmentProvider: EnvironmentProvider,
    private val headerParser: HeaderParser,
    private val urlUtil: UrlUtils,
    private val networkErrorReporter: NetworkErrorReporter
) : NetworkClient {

    override suspend fun <T> create(
        endpoint: String,
        networkRequestInfo: NetworkRequestInfo,
        clazz: Class<T>,
        customHeaders: HashMap<String, String>?
    ): HttpResponse<T> {
        // Any exception from URL building, the call itself or Gson parsing is logged and returned
        // as a failure result, which then carries no headers or status code.
        return try {
            create(
                url = buildUrl(endpoint, networkRequestInfo, environmentProvider.getApiUrl()),
                customHeaders = customHeaders,
                networkRequestInfo = networkRequestInfo,
                block = { gson.fromJson(it, clazz) }
            )
        } catch (e: Exception) {
            Logger.e(e.stackTraceToString())
            HttpResponse(NetworkResult.Failure(e))
        }
    }

    override suspend fun <T> createWithOverride(
        endpoint: String,
        networkRequestInfo: NetworkRequestInfo,
        clazz: Class<T>,
        customHeaders: HashMap<String, String>?
    ): HttpResponse<T> {
        // The endpoint skips buildUrl, so request parameters are not appended, and with no try
        // block any thrown exception reaches the caller.
        return create(
            url = endpoint,
            customHeaders = customHeaders,
            networkRequestInfo = networkRequestInfo,
            block = { gson.fromJson(it, clazz) }
        )
    }

    override suspend fun <T> createWithAgnosticUrl(
        url: String,
        networkRequestInfo: NetworkRequestInfo,
        clazz: Class<T>,
        customHeaders: HashMap<String, String>?
    ): HttpResponse<T> {
        return try {
            create(
                url = buildUrl(url, networkRequestInfo, environmentProvider.getFirebaseBaseUrl()),
                customHeaders = customHeaders,
                networkRequestInfo = networkRequestInfo,
                block = { gson.fromJson(it, clazz) }
            )
        } catch (e: Exception) {
            Logger.e(e.stackTraceToString())
            HttpResponse(NetworkResult.Failure(e))
        }
    }

    private fun buildUrl(
        endpoint: String,
        networkRequestInfo: NetworkRequestInfo,
        baseUrl: String
    ): String {
        // If parameters are null, or appendParameters returns null, the endpoint is kept
        // unchanged.
        var url = endpoint
        networkRequestInfo.parameters?.let { parameter ->
            url = UrlParameterUtils.appendParameters(endpoint, "", parameter) ?: endpoint
        }
        // A URL that parses on its own is used as is; anything else is resolved against the base URL
        val isAgnosticUrl = url.toHttpUrlOrNull() != null
        // toHttpUrlOrNull accepts only complete http or https URLs, so a bare path segment fails
        // it and is resolved against baseUrl, while a full https address is returned untouched.
        return if (isAgnosticUrl) {
            url
        } else {
            urlUtil.toAbsoluteUrl(url, baseUrl).toString()
        }
    }

    private suspend inline fun <T> create(
        url: String,
        customHeaders: HashMap<String, String>?,
        networkRequestInfo: NetworkRequestInfo,
        crossinline block: (String?) -> T
    ): HttpResponse<T> {
        val headers = createHeaders(customHeaders, networkRequestInfo.headers)
        return performNetworkRequest(url, headers, networkRequestInfo) { block(it) }
    }

    /**
     * When custom headers are given they replace the whole set, so Content-Type, provider headers
     * and the request's own headers are all left out. Otherwise later puts win: request headers
     * override provider headers, which override the default Content-Type.
     */
    private fun createHeaders(
        customHeader: HashMap<String, String>?,
        headerFromData: Map<String, String>
    ): HashMap<String, String> = customHeader ?: hashMapOf<String, String>().apply {
        put("Content-Type", "application/json")
        putAll(headersProvider.getHeaders())
        putAll(headerFromData)
    }

    private suspend inline fun <T> performNetworkRequest(
        url: String,
        headers: HashMap<String, String>,
        networkRequestInfo: NetworkRequestInfo,
        crossinline block: (String?) -> T
    ): HttpResponse<T> {
        val result = when (networkRequestInfo.requestType) {
            RequestType.GET -> apiService.get(url, headers)
            RequestType.POST -> performPostRequest(url, networkRequestInfo.body, headers)
            RequestType.PUT -> performPutRequest(url, networkRequestInfo.body, headers)
            RequestType.DELETE -> performDeleteRequest(url, networkRequestInfo.body, headers)
        }

        // Multiple set-cookie headers are merged into one entry separated by "; "
        val formattedHeaders = result.headers()
            .fold(mutableMapOf<String, String>(), { acc, pair ->
                val key = pair.first
                val value = pair.second
                // set-cookie matches in any case and is stored lowercased; two such headers with
                // values a=1 and b=2 end up as one entry "a=1; b=2". Any other repeated key keeps
                // only its last value.
                if (key.equals("set-cookie", ignoreCase = true)) {
                    val lowerCaseKey = key.lowercase(Locale.getDefault())
                    val origin = acc[lowerCaseKey]
                    if (origin.isNullOrEmpty()) {
                        acc[lowerCaseKey] = value
                    } else {
                        acc[lowerCaseKey] = origin + "; " + value
                    }
                } else {
                    acc[key] = value
                }
                acc
            })

        val status = result.code()

        return if (result.isSuccessful) {
            val data = result.body()
            // A missing Content-Type gives an empty string, so the body goes through the parser
            // block.
            val contentType = getHeader(formattedHeaders, "Content-Type").lowercase()
            val xml = "xml".lowercase()
            // XML bodies bypass Gson and are returned as their string form through an unchecked
            // cast to T.
            val body = if (contentType.contains(xml)) data.toString() as T
            else block(data)

            HttpResponse(
                response = NetworkResult.Success(body),
                headers = formattedHeaders,
                code = status
            )
        } else {
            // The error text is the error body when present, else the status message. The reported
            // exception adds the URL, status and request details, while the returned failure holds
            // only the text.
            val error = result.errorBody()?.string() ?: result.message()
            val errorMessage = "API Failure: $url (Status Code: ${result.code()}) " +
                "error message: $error Request information: $networkRequestInfo"

            networkErrorReporter.report(Exception(errorMessage))
            HttpResponse(
                response = NetworkResult.Failure(Throwable(error)),
                headers = formattedHeaders,
                code = status
            )
        }
    }

    /**
     * Tries the exact name first, then its lowercase form, because set-cookie keys are stored
     * lowercased and other keys keep the server's casing.
     */
    private fun getHeader(headers: Map<String, String>, header: String): String =
         headers[header] ?: headers[header.lowercase()] ?: ""

    /**
     * With a body the request goes to postWithBody; otherwise the body-less post is used, which
     * takes headers before the endpoint.
     */
    private suspend fun performPostRequest(
        endpoint: String,
        body: Any?,
        headers: Map<String, String>
    ): Response<String> =
        body?.let { apiService.postWithBody(endpoint, it, headers) } ?: apiService.post(headers, endpoint)

    private suspend fun performPutRequest(
        endpoint: String,
        body: Any?,
        headers: Map<String, String>
    ): Response<String> {
        return body?.let { apiService.putWithBody(endpoint, it, headers) } ?: apiService.put(endpoint, headers)
    }

    private suspend fun performDeleteRequest(
        endpoint: String,
        body: Any?,
        headers: Map<String, String>
    ): Response<String> {
        return body?.let { apiService.deleteWithBody(endpoint, it, headers) } ?: apiService.head(endpoint, headers)
    }

}
