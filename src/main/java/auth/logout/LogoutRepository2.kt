/*
 * Sends logout as one GET to api/logout with no parameters or body. It passes the request to the
 * injected NetworkClient and returns its HttpResponse typed as Unit.
 */
package auth.logout

import app.query.NetworkClient
import com.velnedex.ballybet.features.network.model.RequestType
import network.HttpResponse
import network.NetworkRequestInfo
import logout.LogoutApi
import requests.RequestHeaders

class LogoutRepository2(val network: NetworkClient) : LogoutApi {
    override suspend fun logout(): HttpResponse<Unit> {
        val requestType = RequestType.GET
        // The headers are built by RequestHeaders.create from the same GET type, so the header set
        // matches the request method.
        val requestInfo = NetworkRequestInfo(
            requestType = requestType,
            parameters = null,
            headers = RequestHeaders.create(requestType, "method"),
            body = null
        )
        // The logout response carries no body, so the expected type is Unit.
        return network.create(
            endpoint = "api/logout",
            networkRequestInfo = requestInfo,
            clazz = Unit::class.java
        )
    }
}
