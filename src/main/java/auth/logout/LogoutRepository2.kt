package auth.logout

import app.query.NetworkClient
import com.velnedex.ballybet.features.network.model.RequestType
import network.HttpResponse
import network.NetworkRequestInfo
import network.RequestHeaders

class LogoutRepository2(val network: NetworkClient) : LogoutRepository {
    override suspend fun logout(): HttpResponse<Unit?> {
        // The same request type is used for the headers, so changing it here keeps both in step.
        val requestType = RequestType.GET
        val requestInfo = NetworkRequestInfo(
            type = requestType,
            input = null,
            headers = RequestHeaders.create(requestType, "method"),
            fileToUpload = null
        )
        // The logout response carries no body, so the expected type is Unit and the result may
        // hold null.
        return network.execute(
            url = "api/logout",
            request = requestInfo,
            returnType = Unit::class.java
        )
    }
}
