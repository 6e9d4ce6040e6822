package app.web

import android.content.Context
import android.webkit.CookieManager

/**
 * Gives the web views' cookie store: the process's one WebView [CookieManager], with cookies
 * accepted.
 */
object CookieManagerFactory {
    fun create(context: Context): CookieManager =
        CookieManager.getInstance().apply { setAcceptCookie(true) }
}
