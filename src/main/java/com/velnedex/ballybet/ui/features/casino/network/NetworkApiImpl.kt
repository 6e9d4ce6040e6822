package com.velnedex.ballybet.ui.features.casino.network

import app.network2.ApiService
import app.network2.ApiSuccess
import api.Failure
import app.network2.Get
import app.network2.Post
import app.network2.Put
import app.network2.Request
import app.network2.Result2
import app.query.NetworkClient
import client.toQueryString
import com.velnedex.ballybet.features.network.model.RequestType
import network.HttpResponse
import network.NetworkRequestInfo
import network.NetworkResult
import outcome.Outcome
import reporting.NetworkErrorReporter
import requests.RequestHeaders

internal class NetworkApiImpl(
    private val network: NetworkClient,
    private val networkErrorReporter: NetworkErrorReporter
) : ApiService {

    /**
     * Maps a request to its wire form. A null headers map leaves only the default headers for the
     * method.
     */
    private fun buildRequest(request: Request, headers: Map<String, String>?): NetworkRequestInfo {
        return when (request) {
            is Get -> NetworkRequestInfo(
                method = RequestType.GET,
                urlParameters = request.queryItems?.toQueryString(),
                headers = RequestHeaders.of(RequestType.GET, "method").apply {
                    // Caller headers are added after the defaults, so a caller entry with the same
                    // key can override the default value.
                    headers?.let { putAll(it) }
                },
                body = null
            )
            is Post -> NetworkRequestInfo(
                method = RequestType.POST,
                urlParameters = request.queryItems?.toQueryString(),
                headers = RequestHeaders.of(RequestType.POST, "method").apply {
                    headers?.let { putAll(it) }
                },
                body = request.body
            )
            is Put -> NetworkRequestInfo(
                method = RequestType.PUT,
                urlParameters = null,
                headers = RequestHeaders.of(RequestType.PUT, "method").apply {
                    headers?.let { putAll(it) }
                },
                body = request.body
            )
            else -> NetworkRequestInfo(
                method = RequestType.GET,
                urlParameters = null,
                headers = RequestHeaders.of(RequestType.GET, "method").apply { headers?.let { putAll(it) } },
                body = null
            )
        }
    }

    /**
     * Like perform, but passes a null kType to the client and accepts only Get requests.
     */
    override suspend fun <T> performWithOverride(
        request: Get,
        url: String,
        headers: Map<String, String>?,
        clazz: Class<T>
    ): Result2<T> {
        val info = buildRequest(request, headers)

        val httpResponse = network.send(
            url = url,
            requestInfo = info,
            clazz = clazz,
            kType = null
        )

        return Result2(toResult(httpResponse, url, info), httpResponse.headers, httpResponse.code)
    }

    override suspend fun <T> perform(
        request: Request,
        url: String,
        headers: Map<String, String>?,
        clazz: Class<T>
    ): Result2<T> {
        val info = buildRequest(request, headers)

        val httpResponse = network.send(
            url = url,
            requestInfo = info,
            clazz = clazz
        )

        return Result2(toResult(httpResponse, url, info), httpResponse.headers, httpResponse.code)
    }

    /**
     * Uses the client's sendAgnostic path instead of send; the request is built the same way as in
     * perform.
     */
    override suspend fun <T> performWithAgnosticUrl(
        request: Get,
        url: String,
        headers: Map<String, String>?,
        clazz: Class<T>
    ): Result2<T> {
        val info = buildRequest(request, headers)

        val httpResponse = network.sendAgnostic(
            url = url,
            requestInfo = info,
            clazz = clazz,
            kType = null
        )

        return Result2(toResult(httpResponse, url, info), httpResponse.headers, httpResponse.code)
    }

    private fun <T> toResult(
        response: HttpResponse<T>,
        url: String,
        info: NetworkRequestInfo
    ): Outcome<T> {
        // The returned Result2 always carries the response headers and code, whether the outcome
        // is a success or a failure.
        return when (val result = response.response) {
            is NetworkResult.Success ->
                ApiSuccess(result.data)
            is NetworkResult.Failure -> {
                // Every failed response is reported before the failure is returned, with the URL,
                // status code and full request info in the message.
                networkErrorReporter.report(
                    Exception(
                        "API Failure: $url (Status Code: ${response.code}) Request information: $info"
                    ).apply {
                        // Reuses the stack trace of the underlying error, so the reported wrapper
                        // exception points at where the request actually failed rather than at
                        // this method.
                        stackTrace = result.error.stackTrace
                    }
                )
                Failure(result.error)
            }
        }
    }
}
