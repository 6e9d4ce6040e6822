package cookies

/**
 * The app's cookie store shared by HTTP requests and WebViews.
 */
interface CookieManager2 {
    fun storeCookieString(url: String, cookieString: String)

    fun storeCookieStringThen(url: String, cookieString: String, callbackUponCompletion: () -> Unit)

    fun loadCookiesForWebView(url: String)

    fun getConsentCookieValue(cookieConsent: String): String

    fun clearCookies()
}
