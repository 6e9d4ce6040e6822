package network.keepalive

import app.query.NetworkClient
import com.velnedex.ballybet.features.network.model.RequestType
import network.HttpResponse
import network.NetworkRequestInfo
import network.request.RequestHeaders

class KeepAliveRepository(private val network: NetworkClient) : KeepAlive {
    override suspend fun sendKeepAlive(): HttpResponse<Unit> {
        val requestInfo = NetworkRequestInfo(
            method = RequestType.GET,
            headerParams = null,
            headers = RequestHeaders.create(RequestType.GET, "method"),
            body = null
        )

        // Unit as the response type matches HttpResponse<Unit>, so no response content is read
        // from keepalive.
        return network.request("keepalive", requestInfo, Unit::class.java)
    }
}
