package web.cookies

/**
 * Brings the SDK and the web views' cookie manager into line for [url] before a web view loads
 * it: the cookie the manager holds for the url is handed to the SDK (as the offer tile client
 * does on each loaded resource) and the manager is written out.
 */
fun CookiesApi.syncCookies(url: String) {
    cookieManager.getCookie(url)?.let { setCookie(url, it) }
    cookieManager.flush()
}
