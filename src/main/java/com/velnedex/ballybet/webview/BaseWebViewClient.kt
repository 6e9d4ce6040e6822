/*
 * A WebView client for micro-app pages that keeps cookies in step and injects start-up script.
 * Each resource load and each finished page copies the WebView's cookie for that URL into
 * cookiesResolver. When a page finishes and a micro-app type is set, a per-type script built from
 * microAppConfig and the factory's providers is run in the page. On first-deposit and verification
 * pages, the member id is read from the cookie and reported after the cookie is stored. Navigation
 * is decided by urlHandler, and any URL containing gettingstarted# raises onEvent.
 */
package com.velnedex.ballybet.webview

import android.util.Base64
import android.webkit.CookieManager
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.velnedex.ballybet.webview.api.WebViewEventHandler
import com.velnedex.ballybet.webview.model.MicroAppType
import cookies.CookieManager2
import help.HelpUrlProvider
import logging.Logger
import messages.MicroAppConfig
import app.webview.url.UrlHandler
import microapp.MicroAppJsFactory
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import java.util.regex.Pattern
import org.json.JSONObject

class BaseWebViewClient(
    private val microAppConfig: MicroAppConfig,
    private val microAppType: MicroAppType?,
    private val startingAction: String?,
    private val extraParam: String?,
    private val microAppJsFactory: MicroAppJsFactory,
    private val urlHandler: UrlHandler,
    private val cookiesResolver: CookieManager2,
    private val cookieManager: CookieManager,
    private val webViewEventHandler: WebViewEventHandler,
    private val helpUrlProvider: HelpUrlProvider,
) : WebViewClient() {

    override fun onLoadResource(view: WebView?, url: String?) {
        super.onLoadResource(view, url)

        // The cookie is copied only when both a cookie string and a non-null URL exist.
        cookieManager.getCookie(url)?.let { cookie ->
            url?.let { cookiesResolver.storeCookieString(url, cookie) }
        }

        // Only resources under the help URL get the stored cookies loaded into the WebView.
        url
            ?.takeIf { it.startsWith(helpUrlProvider.helpUrl()) }
            ?.let { cookiesResolver.loadCookiesForWebView(it) }
    }

    override fun onPageFinished(view: WebView?, url: String) {
        super.onPageFinished(view, url)

        Logger.forest.debugMessage("WebViewDBG onPageFinished, url: $url")

        // Injection needs both a WebView to run in and a micro-app type. Without them, only the
        // cookie and gettingstarted steps below run.
        if (view != null && microAppType != null) {
            // The consent value goes into the script unquoted in the positional forms and quoted
            // in the object forms.
            val cookieConsent = microAppJsFactory.getConsentProvider().getMicroAppConsent()
            val memberId = microAppConfig.memberId
            val sessionTokenId = microAppConfig.gamingToken
            val siteName = microAppConfig.siteName

            // Most branches build a setUrlVars call, with either positional or object arguments.
            // PROMOTION builds a complete javascript: URL, and SELF_EXCLUSION builds nothing.
            val url = when (microAppType) {
                // memberId and cookieConsent are left unquoted here, so the page receives them as
                // literals rather than strings.
                MicroAppType.VCD -> {
                    val cmsapiUrl = microAppJsFactory.getUrlUtils().normalizeUrl(microAppConfig.baseUrl, microAppType.path)
                    "setUrlVars('$cmsapiUrl',$memberId,'$sessionTokenId','$siteName'," +
                        "'android',false,true,$cookieConsent)"
                }

                // This branch joins paymentsUrl, not baseUrl, with the type path. A null
                // startingAction falls back to OPEN_DEPOSIT_PAGE.
                MicroAppType.DEPOSITS -> {
                    val paymentapiUrl = microAppJsFactory.getUrlUtils().normalizeUrl(microAppConfig.paymentsUrl, microAppType.path)
                    val startingPage = startingAction ?: "OPEN_DEPOSIT_PAGE"
                    "setUrlVars('$paymentapiUrl','$memberId','$sessionTokenId','$siteName','$startingPage','android',true,$cookieConsent)"
                }

                MicroAppType.DEPOSITS_HISTORY -> {
                    // The bundleManifestPath from the config stored under this type's name is used
                    // first. The joined paymentsUrl is used only when the config or its path is
                    // null.
                    val manifestUrl = microAppJsFactory.getMfeConfigRepository().getConfig(microAppType.name)?.bundleManifestPath
                        ?: microAppJsFactory.getUrlUtils().normalizeUrl(microAppConfig.paymentsUrl, microAppType.path)
                    val startingPage = startingAction ?: "OPEN_PAYMENT_HISTORY_PAGE"
                    "setUrlVars('$manifestUrl','$memberId','$sessionTokenId','$siteName', '$startingPage', 'android')"
                }

                MicroAppType.RAF -> {
                    val cmsapiUrl = microAppJsFactory.getUrlUtils().normalizeUrl(microAppConfig.baseUrl, microAppType.path)
                    // The argument order differs from the other types: the session token comes
                    // first, then the login flag and the member id. extraParam is passed as quoted
                    // text.
                    val isLoggedIn = microAppConfig.isLoggedIn
                    "setUrlVars('$sessionTokenId', $isLoggedIn,$memberId,'$siteName', 'android','$cmsapiUrl', '$extraParam')"
                }


                // This works the same as DEPOSITS_HISTORY, with the same manifest fallback. Only
                // the default starting page differs.
                MicroAppType.GAMING_HISTORY -> {
                    val manifestUrl = microAppJsFactory.getMfeConfigRepository().getConfig(microAppType.name)?.bundleManifestPath
                        ?: microAppJsFactory.getUrlUtils().normalizeUrl(microAppConfig.paymentsUrl, microAppType.path)
                    val startingPage = startingAction ?: "OPEN_GAMING_HISTORY_PAGE"
                    "setUrlVars('$manifestUrl','$memberId','$sessionTokenId','$siteName', '$startingPage', 'android')"
                }

                // Unlike DEPOSITS, no login flag and no cookie consent are passed here.
                MicroAppType.WITHDRAWALS -> {
                    val paymentapiUrl = microAppJsFactory.getUrlUtils().normalizeUrl(microAppConfig.paymentsUrl, microAppType.path)
                    val startingPage = startingAction ?: "OPEN_W2G_HISTORY_PAGE"
                    "setUrlVars('$paymentapiUrl','$memberId','$sessionTokenId','$siteName', '$startingPage', 'android')"
                }

                // The object form fetches the offers config again for each of its three fields.
                // authToken repeats the session token.
                MicroAppType.OFFERS -> {

                    "setUrlVars({" +
                        "\"manifestUrl\": '${microAppJsFactory.getOfferProvider().getOffersConfig().getManifestUrl()}'," +
                        "\"memberID\": '$memberId'," +
                        "\"sessionTokenID\": '$sessionTokenId'," +
                        "\"siteName\": '$siteName'," +
                        "\"platform\": 'android'," +
                        "\"proposition\": '${microAppJsFactory.getOfferProvider().getOffersConfig().getProposition()}'," +
                        "\"authToken\": '$sessionTokenId'," +
                        "\"jurisdiction\": '${microAppJsFactory.getOfferProvider().getOffersConfig().getJurisdiction()}'," +
                        "\"cookieConsent\": '$cookieConsent'})"
                }

                // The manifest is a fixed relative path, so it resolves against whatever origin
                // the page was loaded from.
                MicroAppType.ACCOUNT_SUMMARY -> {
                    "setUrlVars({" +
                        "\"manifestUrl\": '/api/content/microapp/account-summary/manifest.json'," +
                        "\"memberID\": '$memberId'," +
                        "\"sessionTokenID\": '$sessionTokenId'," +
                        "\"siteName\": '$siteName'," +
                        "\"platform\": 'android'," +
                        "\"authToken\": '$sessionTokenId'," +
                        "\"cookieConsent\": '$cookieConsent'})"
                }

                MicroAppType.PROMOTION -> {
                    // The raw bytes are Base64-encoded with NO_WRAP so the script stays on one
                    // line inside the URL. The page decodes them with atob and appends them as a
                    // script in head. If loadRawBytes returns null, the result is an empty string.
                    microAppJsFactory.getAppBytes().loadRawBytes()?.let {
                        "javascript:(function() {" +
                            "var parent = document.getElementsByTagName('head').item(0);" +
                            "var script = document.createElement('script');" +
                            "script.type = 'text/javascript';" +
                            "script.innerHTML = window.atob('${Base64.encodeToString(it, Base64.NO_WRAP)}');" +
                            "parent.appendChild(script)})()"
                    } ?: ""
                }

                MicroAppType.SELF_EXCLUSION -> ""

                // Unlike the other types, WALLET uses sessionId rather than gamingToken for both
                // the session and auth fields. It reuses the offers config for the manifest,
                // proposition and jurisdiction.
                MicroAppType.WALLET -> {
                    val sessionId = microAppConfig.sessionId
                    val brandId = microAppType.brandId
                    val manifestUrl = microAppJsFactory.getOfferProvider().getOffersConfig().getManifestUrl()
                    val proposition = microAppJsFactory.getOfferProvider().getOffersConfig().getProposition()
                    val jurisdiction = microAppJsFactory.getOfferProvider().getOffersConfig().getJurisdiction()
                    // Interpolating the JSONObject inserts its JSON text unquoted, so startingData
                    // reaches the page as an object with a hex field.
                    val hex = JSONObject("{\"hex\": \"$brandId\"}")

                    "setUrlVars({" +
                        "\"manifestUrl\": '$manifestUrl'," +
                        "\"memberID\": '$memberId'," +
                        "\"sessionTokenID\": '$sessionId'," +
                        "\"siteName\": '$siteName'," +
                        "\"platform\": 'android'," +
                        "\"proposition\": '$proposition'," +
                        "\"authToken\": '$sessionId'," +
                        "\"jurisdiction\": '$jurisdiction'," +
                        "\"cookieConsent\": '$cookieConsent'," +
                        "\"startingActions\": 'EMAIL_VERIFICATION'," +
                        "\"startingData\": $hex" +
                        "})"
                }
            }
            // PROMOTION's text already starts with javascript:, so it is loaded as-is, even when
            // empty. The other types are wrapped as javascript:(...).
            if (microAppType == MicroAppType.PROMOTION) view.loadUrl(url)
            else if (microAppType == MicroAppType.SELF_EXCLUSION) {
                // Do nothing
            } else {
                view.loadUrl("javascript:($url);")
            }

            // This runs for every micro-app type, SELF_EXCLUSION included.
            view.loadUrl("javascript:(function() { document.body.style.background = ''})();")
        }

        // This step runs whether or not a view or micro-app type is present.
        cookieManager.getCookie(url)?.let { cookie ->
            Logger.forest.debugMessage("TrackingLogs - onPageFinished, url: $url - cookie: $cookie")

            val isOnFirstDepositPage = url.urlPathMatches("/onboarding/first-deposit")
            val isOnVerificationPage = url.urlPathMatches("/verification")
            if (isOnFirstDepositPage || isOnVerificationPage) {
                // A member id is found only when the whole cookie string begins with MEMBER_ID=.
                // For example, "MEMBER_ID=123; a=b" yields 123, while "a=b; MEMBER_ID=123" yields
                // null.
                val cookieText = if (cookie.startsWith("MEMBER_ID=")) cookie else null
                val memberIdCookiePair = cookieText
                    ?.substringAfter("MEMBER_ID=")
                    ?.substringBefore(";")
                // The member id is reported from the callback handed to storeCookieStringThen, and
                // it may be null.
                cookiesResolver.storeCookieStringThen(
                    url,
                    cookie,
                ) {
                    webViewEventHandler.onMemberId(memberIdCookiePair)
                }
            } else {
                cookiesResolver.storeCookieString(url, cookie)
            }
        }

        Pattern.compile("/?gettingstarted#").matcher(url).find().also {
            if (it) {
                webViewEventHandler.onEvent()
            }
        }
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?,
    ) {
        super.onReceivedError(view, request, error)
        // The error is only logged. Loading continues with the default handling from super.
        Logger.forest.errorMessage(error.toString(), "WebViewDBG onReceivedError")
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?,
    ): Boolean {
        // When the view or request is null, false is returned, which lets the WebView load the URL
        // itself. Otherwise urlHandler decides, using the configured base URL.
        return if (view != null && request != null) {
            val url = request.url.toString()
            val baseUrl = microAppConfig.baseUrl
            urlHandler.handleUrl(url, baseUrl, webViewEventHandler)
        } else {
            false
        }
    }

    // Parses the URL and checks whether its part before any '?' contains the given path.
    private fun String.urlPathMatches(path: String): Boolean {
        // A URL that does not parse as an HTTP URL gives false instead of throwing.
        val urlPath = try {
            this.toHttpUrlOrNull()
        } catch (e: IllegalArgumentException) {
            null
        }?.encodedPath?.substringBefore("?") ?: return false
        // This is a substring test, not equality. For example, /account/verification-done matches
        // /verification, and /onboarding/first-deposit/step2 matches /onboarding/first-deposit.
        return urlPath.contains(path)
    }
}
