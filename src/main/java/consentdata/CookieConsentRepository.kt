package consentdata

import consent.CookieConsentApi
import network.NetworkResult

/**
 * Sends the saved cookie consent through the API.
 */
class CookieConsentRepository(private val cookieConsentApi: CookieConsentApi) {
    /** The backend's answer: success, or the failure that stopped the request. */
    suspend fun sendCookieConsent(): NetworkResult<Unit> = cookieConsentApi.postCookieConsent().response
}
