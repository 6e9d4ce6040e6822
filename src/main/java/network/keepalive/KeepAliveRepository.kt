/*
 * Sends a keepalive GET with no parameters or body, with headers built by RequestHeaders.create,
 * and returns the client's response.
 */
package network.keepalive

import app.query.NetworkClient
import com.velnedex.ballybet.features.network.model.RequestType
import network.HttpResponse
import network.NetworkRequestInfo
import requests.RequestHeaders

class KeepAliveRepository(private val network: NetworkClient) : KeepAlive {
    override suspend fun sendKeepAlive(): HttpResponse<Unit> {
        val requestInfo = NetworkRequestInfo(
            requestType = RequestType.GET,
            parameters = null,
            headers = RequestHeaders.create(RequestType.GET, "method"),
            body = null
        )

        // The client's HttpResponse is returned unchanged, with Unit::class.java as the declared
        // response body type.
        return network.create("keepalive", requestInfo, Unit::class.java)
    }
}
