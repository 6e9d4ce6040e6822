package app.web

import android.content.Context
import android.webkit.CookieManager
import app.util.MatchUtil
import cookies.WebCookies

/**
 * Gives the web views' cookie manager: the process-wide one, accepting cookies (WebCookies').
 */
object CookieManagerFactory {
    @JvmStatic
    fun create(context: Context): CookieManager = WebCookies.getCookieManager(MatchUtil())
}
