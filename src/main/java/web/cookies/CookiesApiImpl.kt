package web.cookies

import android.webkit.CookieManager
import cookies.CookieManager2

/**
 * The SDK's cookies: what a web view's [CookieManager] holds for a url is handed to the app's
 * cookie store ([CookieManager2], shared with the HTTP requests); a removal expires the url's
 * cookies in the web views.
 */
class CookiesApiImpl(
    private val cookieStore: CookieManager2,
    private val webCookieManager: CookieManager
) : CookiesApi {

    override fun setCookie(url: String, cookies: String) {
        cookieStore.storeCookieString(url, cookies)
    }

    override fun removeCookie(url: String) {
        webCookieManager.getCookie(url)?.split(";")
            ?.map { it.substringBefore("=").trim() }
            ?.filter { it.isNotBlank() }
            ?.forEach { name -> webCookieManager.setCookie(url, "$name=; Max-Age=0") }
        webCookieManager.flush()
    }

    override fun getCookieManager(): CookieManager = webCookieManager
}
