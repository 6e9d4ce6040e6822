/*
 * Offers a static helper that returns the process-wide WebView CookieManager with cookie
 * acceptance switched on.
 */
package cookies

import android.webkit.CookieManager
import app.providers.Provider
import app.util.MatchUtil

class WebCookies : Provider {

    companion object {
        @JvmStatic
        fun getCookieManager(matchUtil: MatchUtil): CookieManager =
            CookieManager.getInstance().apply {
                setAcceptCookie(true)
            }
    }
}
