/*
 * Links a rewards micro app in a WebView to the app. Cookies are copied into CookieManager2 as
 * resources and pages load. Session values are injected when a page on the micro app's host
 * finishes, and finished pages and home navigations are reported to RewardViewModelInputs.
 */
package app.rewards.webview

import android.webkit.CookieManager
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import app.config.GalvoLixProvider

import cookies.CookieManager2

import com.velnedex.ballybet.features.ballyrewardhub.webview.model.RewardMicroAppConfig
import com.velnedex.ballybet.features.ballyrewardhub.webview.model.RewardMicroAppType

import java.net.MalformedURLException
import java.net.URL

import org.json.JSONObject

import logging.Logger

import galvolix.RewardViewModelInputs

class IxvoNexClient(
    private val microAppConfig: RewardMicroAppConfig,
    private val appType: RewardMicroAppType?,
    private val cookieManager: CookieManager,
    val cookiesResolver: CookieManager2,
    private val viewModelInputs: RewardViewModelInputs,
    private val ballyRewardConfigurationManager: GalvoLixProvider
) : WebViewClient() {

    /**
     * Runs for each loaded resource, so cookies set by sub-requests are copied as they appear; a
     * null URL or an absence of cookies skips the copy.
     */
    override fun onLoadResource(view: WebView?, url: String?) {
        super.onLoadResource(view, url)
        val cookies: String? = cookieManager.getCookie(url)
        if (cookies != null && url != null) {
            cookiesResolver.storeCookieString(url, cookies)
        }
    }

    override fun onPageFinished(view: WebView?, url: String) {
        super.onPageFinished(view, url)

        // Injection needs a view, a known app type and a page whose host matches the base URL's
        // host.
        if (view != null && appType != null && isMicroAppHost(url)) {
            // Hand the session details to the micro app's page script.
            val manifestPath = ballyRewardConfigurationManager.getGalvoLixConfig().bundleManifestPath
            val memberId = microAppConfig.memberId
            val sessionTokenId = microAppConfig.gamingToken
            val siteName = microAppConfig.siteName
            // JSONObject.quote makes each value an escaped JavaScript string literal, so quotes
            // inside a token cannot break the script; the manifest path gets a leading slash.
            val js =
                "javascript:(setUrlVars({\"manifestUrl\": ${JSONObject.quote("/$manifestPath")},\"memberID\": ${JSONObject.quote("$memberId")},\"sessionTokenID\": ${JSONObject.quote("$sessionTokenId")},\"siteName\": ${JSONObject.quote("$siteName")},\"platform\": 'android'}));"
            view.loadUrl(js)
            view.loadUrl("javascript:(function() { document.body.style.background = ''})();")
        }
        // Cookies are copied after every finished page, whether or not it is on the micro app
        // host, before the view model hears of the load.
        val cookies: String? = cookieManager.getCookie(url)
        if (cookies != null) {
            cookiesResolver.storeCookieString(url, cookies)
        }
        viewModelInputs.onPageLoaded(url)

    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
        Logger.e("ACME REWARDS WEB VIEW ERROR " + error)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        if (view != null && request != null) {
            val url = request.url

            // Home is reported only when the host equals the base URL's host exactly,
            // case-sensitive unlike isMicroAppHost, and the path is exactly "/"; an unparsable
            // base URL is logged and skips the report.
            try {
                val currentUrl = URL(microAppConfig.baseUrl)
                val validHost = currentUrl.host == url.host
                val isHomePath = url.path == "/"
                when {
                    !validHost -> return false
                    !isHomePath -> return false
                }
            } catch (e: MalformedURLException) {
                Logger.exception(e)
                return false
            }
            // The root path on the micro app's own host means the user navigated home.
            viewModelInputs.onHomeReached()
        }
        // Every branch returns false, so the WebView loads each request itself.
        return false
    }

    private fun isMicroAppHost(url: String): Boolean {
        return try {
            // A malformed base or page URL is logged and counts as a different host.
            URL(microAppConfig.baseUrl).host.equals(URL(url).host, ignoreCase = true)
        } catch (e: MalformedURLException) {
            Logger.exception(e)
            false
        }
    }

}
