/*
 * Sends a GET request with the given parameters as a query string, no extra headers and no body,
 * to a caller-supplied URL, and reports only whether the network client returned a success result.
 */
package com.velnedex.ballybet.ui.features.tracking

import network.NetworkRequestInfo
import network.NetworkResult
import com.velnedex.ballybet.features.network.model.RequestType
import app.query.NetworkClient
import app.query.toQueryString
import tracking.TrackingNetworkApi
import okhttp3.ResponseBody

internal class TrackingNetworkApiImpl(
    private val network: NetworkClient,
) : TrackingNetworkApi {

    override suspend fun trackIncomeAccess(url: String, parameters: Map<String, Any?>): Boolean {
        val params = parameters.toQueryString()
        val headers = LinkedHashMap<String, String>()
        val request = NetworkRequestInfo(
            requestType = RequestType.GET,
            parameters = params,
            headers = headers,
            body = null,
        )
        val result = network.createWithAgnosticUrl(url = url, networkRequestInfo = request, clazz = ResponseBody::class.java)
        // The response body is discarded, and any non-success result becomes false.
        return result.response is NetworkResult.Success<*>
    }
}
