/*
 * Watches a promotion WebView: it copies cookies after loads and intercepts link navigation. Each
 * intercepted URL is classified by substrings of its path or query into a PromotionEventMessage.
 * That message is handed to listener.promotionInputs.onResultReceived, and the WebView does not
 * load the URL itself. The checks run in a fixed order, so the first match wins. While listener is
 * null, every URL loads normally.
 */
package com.velnedex.ballybet.casino.promotioninfo.presentation.webclient

import app.promotion.PromotionConfig
import app.sdk.SdkServices
import logging.Logger
import promotion.events.PromotionEventMessage
import promotion.events.PromotionEventPayload

import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import com.velnedex.ballybet.casino.promotioninfo.presentation.events.model.PromotionEvent

import java.net.MalformedURLException

/**
 * sharedSdk is read only inside the lazy properties, so its cookie and URL APIs are fetched on
 * first use.
 */
class PromotionWebViewClient(
    sharedSdk: SdkServices,
) : WebViewClient() {
    val cookiesAPI by lazy { sharedSdk.cookiesApi }
    val urlApi by lazy { sharedSdk.urlApi }

    /**
     * This is read on every navigation request, and interception starts only once it is set.
     */
    var listener: PromotionConfig? = null

    override fun onLoadResource(view: WebView?, url: String?) {
        super.onLoadResource(view, url)
        // For each resource, the cookie string the system cookie manager holds for that URL is
        // written back through the SDK cookie API. Nothing happens when the URL is null or no
        // cookie exists.
        cookiesAPI.cookieManager.getCookie(url)?.also { cookie ->
            url?.let { cookiesAPI.setCookie(it, cookie) }
        }
    }

    override fun onPageFinished(view: WebView?, url: String) {
        super.onPageFinished(view, url)
        // The same cookie copy is repeated once the page has finished loading.
        cookiesAPI.cookieManager.getCookie(url)?.also { newCookies ->
            cookiesAPI.setCookie(url, newCookies)
        }
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        // Only the error object is logged, without the request URL.
        Logger.forest.error("$error")
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // A null view or request returns false, which lets the WebView load the URL itself.
        return if (view != null && request != null) {
            val listener = listener ?: return false
            val uri: Uri = request.url
            // Matching is by substring and order matters. "/login/game" becomes LOGIN,
            // "/game/x/play" launches before the plain game check, and "/promotions/game" becomes
            // SHOW_MORE_INFO. A path such as "/promotions" also matches "promotion".
            val event = when {
                uri.path?.contains("login") == true -> PromotionEventMessage(
                    event = PromotionEvent.LOGIN,
                    payload = null
                )
                uri.path?.contains("category") == true -> PromotionEventMessage(
                    event = PromotionEvent.OPEN_CATEGORY,
                    payload = PromotionEventPayload(url = uri.toString())
                )
                uri.path?.contains("game") == true &&  uri.path?.contains("play") == true -> PromotionEventMessage(
                    event = PromotionEvent.LAUNCH_GAME,
                    payload = PromotionEventPayload(url = uri.toString())
                )
                uri.path?.contains("game") == true -> PromotionEventMessage(
                    event = PromotionEvent.SHOW_MORE_INFO,
                    payload = PromotionEventPayload(url = uri.toString())
                )
                uri.path?.contains("promotion") == true -> PromotionEventMessage(
                    event = PromotionEvent.OPEN_PROMOTION,
                    payload = PromotionEventPayload(url = uri.toString())
                )

                // Deposit is the only check made on the query, and it runs only after the earlier
                // path checks fail.
                uri.query?.contains("deposit") == true -> PromotionEventMessage(
                    event = PromotionEvent.SHOW_DEPOSIT,
                    payload = PromotionEventPayload(url = uri.toString())
                )

                uri.path?.contains("sports") == true -> PromotionEventMessage(
                    event = PromotionEvent.NAVIGATE_SPORTS,
                    payload = PromotionEventPayload(url = uri.toString())
                )
                else -> {
                    // A URL counts as home when it equals baseUrl after one trailing slash is
                    // removed, or when its path is "/" with any query. For example, baseUrl plus
                    // "/" matches, but baseUrl itself is not normalized. A MalformedURLException
                    // makes the URL count as external content.
                    val isHomeUrl = try {
                        val baseUrl = listener.baseUrl
                        val normalizedUri = uri.toString().removeSuffix(suffix = "/")
                        normalizedUri == baseUrl || (uri.path == "/" && uri.query != null)
                    } catch (e: MalformedURLException) {
                        Logger.forest.warn(e)
                        false
                    }

                    when {
                        isHomeUrl -> PromotionEventMessage(
                            event = PromotionEvent.NAVIGATE_HOME,
                            payload = null
                        )

                        else -> PromotionEventMessage(
                            event = PromotionEvent.SHOW_EXTERNAL_CONTENT,
                            payload = PromotionEventPayload(url = uri.toString())
                        )
                    }
                }
            }
            // Returning true stops the WebView from loading the URL, leaving the ViewModel to
            // navigate or to ignore the event.
            listener.promotionInputs.onResultReceived(event)
            return true
        } else false
    }
}
