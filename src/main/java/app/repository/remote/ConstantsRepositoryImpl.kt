/*
 * Fetches data with a GET request to the URL stored as avatarUrl in user preferences, sending no
 * body. The response is decoded as a ServerTimeEnvelope.
 */
package app.repository.remote

import api.envelopes.ServerTimeEnvelope
import app.query.NetworkClient
import app.settings.UserPreferences
import com.velnedex.ballybet.features.network.model.RequestType
import requests.RequestHeaders
import network.HttpResponse
import network.NetworkRequestInfo

internal class ConstantsRepositoryImpl(
    private val network: NetworkClient,
    private val constantProviderImpl: UserPreferences
) : ConstantsRepository {

    override suspend fun fetchPaymentMethod(): HttpResponse<ServerTimeEnvelope> {
        val url: String = constantProviderImpl.avatarUrl
        val requestType = RequestType.GET
        val headers = RequestHeaders.create(requestType, "method")
        // Only the request type and headers are set; the other two arguments are null.
        val request = NetworkRequestInfo(requestType, null, headers, null)

        return network.create(url, request, ServerTimeEnvelope::class.java)
    }
}
