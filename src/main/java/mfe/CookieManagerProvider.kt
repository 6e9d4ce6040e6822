package mfe

import android.webkit.CookieManager

/**
 * Gives the WebView cookie manager that a micro front end's web view uses.
 */
interface CookieManagerProvider {
    fun getCookieManager(): CookieManager
}
