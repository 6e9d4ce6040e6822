package com.velnedex.ballybet.ui.features.tracking

import network.NetworkRequestInfo
import network.NetworkResult
import com.velnedex.ballybet.features.network.model.RequestType
import app.query.NetworkClient
import network.toQueryString
import tracking.TrackingNetworkApi
import zj.A_2

internal class TrackingNetworkApiImpl(
    private val network: NetworkClient,
) : TrackingNetworkApi {

    override suspend fun trackIncomeAccess(url: String, parameters: Map<String, Any?>): Boolean {
        // Parameters are flattened into a query string and sent with a GET that has no extra
        // headers.
        val params = toQueryString(parameters)
        val headers = LinkedHashMap<String, String>()
        val request = NetworkRequestInfo(
            type = RequestType.GET,
            param = params,
            headers = headers,
            null,
        )
        val result = network.request(url = url, requestInfo = request, responseType = A_2::class.java)
        // Success only when the response is NetworkResult.Success; any other result, including an
        // error reported inside the result, yields false.
        return result.response is NetworkResult.Success<*>
    }
}
