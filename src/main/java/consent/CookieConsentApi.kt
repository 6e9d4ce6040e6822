package consent

import network.HttpResponse

/**
 * The backend side of cookie consent.
 */
interface CookieConsentApi {
    /**
     * Tells the backend that the user's cookie choices changed. The request has no body: the cookie
     * jar sends the saved choices with it, as the CONSENTMGR cookie.
     */
    suspend fun postCookieConsent(): HttpResponse<Unit>
}
