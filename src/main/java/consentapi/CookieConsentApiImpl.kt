package consentapi

import app.query.NetworkClient
import com.velnedex.ballybet.features.network.model.RequestType
import consent.CookieConsentApi
import network.HttpResponse
import network.NetworkRequestInfo
import requests.RequestHeaders

/**
 * Posts the cookie consent to the backend. No file of the tree names the path: it is made from the
 * API's name, beside the app's other `api/` paths.
 */
class CookieConsentApiImpl(private val networkClient: NetworkClient) : CookieConsentApi {
    override suspend fun postCookieConsent(): HttpResponse<Unit> {
        val requestType = RequestType.POST
        return networkClient.create(
            endpoint = "api/cookie-consent",
            networkRequestInfo = NetworkRequestInfo(
                requestType = requestType,
                headers = RequestHeaders.create(requestType, "method")
            ),
            clazz = Unit::class.java
        )
    }
}
