/*
 * WebView client for OTP setup pages. It copies the WebView's cookies for each loaded resource and
 * each finished page into CookieManager2. When a page finishes, it also injects scripts that pass
 * session values into the page. Load errors are only logged.
 */
package app.otp

import android.webkit.CookieManager
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.login.config.LoginDependencies
import cookies.CookieManager2
import timber.log.Timber

class OtpSetupWebViewClient(
    val cookieManager: CookieManager,
    val cookiesResolver: CookieManager2,
    private val otpSetupJavascriptInitScriptProvider: LoginDependencies,
) : WebViewClient() {
    override fun onLoadResource(view: WebView?, url: String?) {
        super.onLoadResource(view, url)
        // Resources with a null URL or no cookies are skipped.
        val cookies: String? = cookieManager.getCookie(url)
        if (cookies != null && url != null) {
            cookiesResolver.storeCookieString(url, cookies)
        }
    }

    override fun onPageFinished(view: WebView?, url: String) {
        super.onPageFinished(view, url)
        // Scripts are injected only when the view is non-null, but the cookie copy below runs
        // either way.
        view?.run {
            val params = otpSetupJavascriptInitScriptProvider.buildOtpSetupParams()
            // Calls the page's setUrlVars with the manifest URL, member id, gaming token, site
            // name and platform, each placed inside a quoted JavaScript string.
            val withUrlVars: String =
                "javascript:(setUrlVars({\"manifestUrl\": '${otpSetupJavascriptInitScriptProvider.getOTPManifestUrl()}\',\"memberID\": '${params.memberId}',\"sessionTokenID\": '${params.gamingToken}',\"siteName\": '${params.siteName}',\"platform\": 'android',}));"
            loadUrl(withUrlVars)
            // A second script then sets the page body's background style.
            loadUrl(
                "javascript:(function() { document.body.style.background = '" +
                        "" + "'})();",
            )
        }
        val cookies: String? = cookieManager.getCookie(url)
        if (cookies != null) {
            cookiesResolver.storeCookieString(url, cookies)
        }
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        Timber.e("OTP setup WEB VIEW ERROR $error")
    }
}
