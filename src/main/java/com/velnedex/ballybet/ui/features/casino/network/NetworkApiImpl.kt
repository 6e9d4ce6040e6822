/*
 * Adapts ApiService calls onto a NetworkClient. Each public method turns a Get, Post or Put into a
 * NetworkRequestInfo with buildRequest, sends it through one of three client entry points
 * (createWithOverride, create or createWithAgnosticUrl) and passes the response to toResult.
 * toResult maps a NetworkResult success to ApiSuccess and a failure to Failure, reporting the
 * failure first. The returned Result2 carries the response headers and status code next to that
 * mapped result, on success and on failure.
 */
package com.velnedex.ballybet.ui.features.casino.network

import app.network2.ApiService
import app.network2.ApiSuccess
import app.network2.Failure
import app.network2.Get
import app.network2.Post
import app.network2.Put
import app.network2.Request
import app.network2.Result2
import app.query.NetworkClient
import app.query.toQueryString
import com.velnedex.ballybet.features.network.model.RequestType
import network.HttpResponse
import network.NetworkRequestInfo
import network.NetworkResult
import app.response.ApiResponse
import reporting.NetworkErrorReporter
import requests.RequestHeaders

internal class NetworkApiImpl(
    private val network: NetworkClient,
    private val networkErrorReporter: NetworkErrorReporter
) : ApiService {

    /**
     * Picks the HTTP verb from the request's subtype; any Request that is not a Get, Post or Put
     * is sent as a GET with no parameters and no body. Only Get and Post turn their queryItems
     * into a query string.
     */
    private fun buildRequest(request: Request, headers: Map<String, String>?): NetworkRequestInfo {
        return when (request) {
            is Get -> NetworkRequestInfo(
                requestType = RequestType.GET,
                parameters = request.queryItems?.toQueryString(),
                headers = RequestHeaders.create(RequestType.GET, "method").apply {
                    // Caller headers are added after the defaults from RequestHeaders.create, so
                    // they are put last; a null map adds nothing.
                    headers?.let { putAll(it) }
                },
                body = null
            )
            is Post -> NetworkRequestInfo(
                requestType = RequestType.POST,
                parameters = request.queryItems?.toQueryString(),
                headers = RequestHeaders.create(RequestType.POST, "method").apply {
                    headers?.let { putAll(it) }
                },
                body = request.body
            )
            is Put -> NetworkRequestInfo(
                requestType = RequestType.PUT,
                parameters = null,
                headers = RequestHeaders.create(RequestType.PUT, "method").apply {
                    headers?.let { putAll(it) }
                },
                body = request.body
            )
            else -> NetworkRequestInfo(
                requestType = RequestType.GET,
                parameters = null,
                headers = RequestHeaders.create(RequestType.GET, "method").apply { headers?.let { putAll(it) } },
                body = null
            )
        }
    }

    /**
     * Like request, but sends to the URL as given and accepts only Get requests.
     */
    override suspend fun get(
        request: Get,
        url: String,
        headers: Map<String, String>,
        clazz: Class<*>
    ): Result2<*> {
        val info = buildRequest(request, headers)

        // createWithOverride takes clazz as Class<*>, so the result comes back as Result2<Any?>
        // and callers must cast its data.
        val httpResponse = network.createWithOverride(
            url,
            info,
            clazz,
        )

        return Result2<Any?>(toResult(httpResponse, url, info), httpResponse.headers, httpResponse.code)
    }

    override suspend fun <T> request(
        request: Request,
        url: String,
        headers: Map<String, String>,
        clazz: Class<T>
    ): Result2<T> {
        val info = buildRequest(request, headers)

        // Same flow as get, but the typed Class<T> carries T through to the returned Result2<T>.
        val httpResponse = network.create(
            url,
            info,
            clazz,
        )

        // The status code and headers are passed even when toResult returns a Failure, so callers
        // can inspect them on errors.
        return Result2(toResult(httpResponse, url, info), httpResponse.headers, httpResponse.code)
    }

    /**
     * Uses the client's environment-agnostic path instead of create; the request is built the same
     * way as in request.
     */
    override suspend fun getWithQuery(
        request: Get,
        url: String,
        headers: Map<String, String>,
        clazz: Class<*>
    ): Result2<*> {
        val info = buildRequest(request, headers)

        val httpResponse = network.createWithAgnosticUrl(
            url,
            info,
            clazz,
        )

        return Result2<Any?>(toResult(httpResponse, url, info), httpResponse.headers, httpResponse.code)
    }

    /**
     * A failed call with status 500 produces a reported Exception whose message holds the url,
     * "Status Code: 500" and the string form of info; the caller then gets Failure wrapping the
     * original error.
     */
    private fun <T> toResult(
        response: HttpResponse<T>,
        url: String,
        info: NetworkRequestInfo
    ): ApiResponse {
        return when (val result = response.response) {
            is NetworkResult.Success ->
                ApiSuccess(result.data)
            is NetworkResult.Failure -> {
                networkErrorReporter.report(
                    Exception(
                        "API Failure: $url (Status Code: ${response.code}) Request information: $info"
                    ).apply {
                        // Copying the original error's stack trace onto the wrapper makes the
                        // report point at where the failure was raised instead of at this method.
                        stackTrace = result.error.stackTrace
                    }
                )
                // The caller receives the original error, not the reporting wrapper.
                Failure<T>(result.error)
            }
        }
    }
}
