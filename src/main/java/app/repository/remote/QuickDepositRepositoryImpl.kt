/*
 * Fetches quick-deposit details with a GET request. It builds the endpoint from the environment's
 * default URL, falls back to resolving it against that URL when it does not parse as absolute, and
 * merges JSON, provider and request headers.
 */
package app.repository.remote

import com.velnedex.ballybet.features.account.data.envelopes.QuickDepositEnvelope
import com.velnedex.ballybet.features.network.model.RequestType
import app.query.NetworkClient
import app.environment.EnvironmentProvider
import urlutils.UrlUtils
import headers.HeadersProvider
import requests.RequestHeaders
import network.HttpResponse
import network.NetworkRequestInfo
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

internal class QuickDepositRepositoryImpl(
    private val network: NetworkClient,
    private val environmentProvider: EnvironmentProvider,
    private val urlUtil: UrlUtils,
    private val headersProvider: HeadersProvider
) : QuickDepositApi {

    override suspend fun fetchQuickDeposit(): HttpResponse<QuickDepositEnvelope> {
        val requestType = RequestType.GET
        val headers = RequestHeaders.create(requestType, "method")
        val request = NetworkRequestInfo(requestType, null, headers)

        val brandUrl = environmentProvider.getDefaultUrl()
        val url =
            brandUrl + "payments-lobby-service/quick-deposit-api/v1/details"

        val validBaseUrl = if (url.toHttpUrlOrNull() != null) url else urlUtil.toAbsoluteUrl(url, brandUrl).toString()

        // Later puts overwrite earlier keys, so request headers beat provider headers, which beat
        // the default Content-Type.
        val headersBuilder = HashMap<String, String>().apply {
            put("Content-Type", "application/json")
            putAll(headersProvider.getHeaders())
            putAll(request.headers)
        }

        return network.createWithOverride(
            endpoint = validBaseUrl,
            networkRequestInfo = request,
            clazz = QuickDepositEnvelope::class.java,
            customHeaders = headersBuilder
        )
    }
}
