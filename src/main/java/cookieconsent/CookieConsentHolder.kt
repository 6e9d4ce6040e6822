/*
 * Holds the cookie consent API so it can be passed along as one object.
 */
package cookieconsent

import consent.CookieConsentApi

class CookieConsentContainer(val cookieConsentApi: CookieConsentApi)
