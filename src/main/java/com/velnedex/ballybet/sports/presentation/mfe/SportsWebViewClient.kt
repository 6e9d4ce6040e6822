/*
 * Acts as the WebViewClient for the sports micro front end. It copies WebView cookies into
 * cookieApi as resources load and when a page finishes, then signals completion on
 * webViewClientBus. Load errors are logged. Every link navigation with a non-null view and request
 * is taken from the WebView and passed to the UrlHandler, together with the base URL from a
 * freshly created local config. It also supplies its CookieManager to callers through
 * CookieManagerProvider.
 */
package com.velnedex.ballybet.sports.presentation.mfe

import android.webkit.CookieManager
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.lifecycle.LifecycleOwner

import webclient.ConfigurationProvider
import webclient.WebViewClientBus

import logging.Logger

import com.velnedex.ballybet.features.utils.extensions.runWithCreated

import mfe.CookieManagerProvider
import mfe.LocalMfeConfigProvider
import mfe.UrlHandler

import cookies.CookieManager2

internal class SportsWebViewClient(
    val cookieApi: CookieManager2,
    private val cookieManager: CookieManager,
    private val urlHandler: UrlHandler,
    private val configurationProvider: ConfigurationProvider,
    private val localMfeConfigProvider: LocalMfeConfigProvider,
    private val webViewClientBus: WebViewClientBus,
    private val owner: LifecycleOwner
) : WebViewClient(), CookieManagerProvider {

    override fun getCookieManager(): CookieManager {
        return cookieManager
    }

    /** The micro front end's configuration this client was built with (its wrapper page, its headers). */
    fun getConfigurationProvider(): ConfigurationProvider = configurationProvider

    override fun onLoadResource(view: WebView?, url: String?) {
        super.onLoadResource(view, url)
        // The cookie is stored only when both it and the URL are non-null, keyed by that
        // resource's URL.
        cookieManager.getCookie(url)?.also { cookie ->
            url?.let { cookieApi.storeCookieString(url, cookie) }
        }
    }

    override fun onPageFinished(view: WebView?, url: String) {
        super.onPageFinished(view, url)
        // Cookies are stored before the bus signal below, so anything reacting to it can already
        // read them from cookieApi.
        cookieManager.getCookie(url)?.also { cookie ->
            cookieApi.storeCookieString(url, cookie)
        }
        owner.runWithCreated {
            // The bus receives only true; errors are logged and publish nothing here.
            webViewClientBus.publish(true)
        }
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
        // Only the error's string form is logged; the request is not included.
        Logger.e("$error")
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        if (view != null && request != null) {
            val urlStr = request.url.toString()
            // A new static config is created on each navigation, and only its baseUrl is used.
            val staticConfig = localMfeConfigProvider.create()
            urlHandler.handleUrl(urlStr, staticConfig.baseUrl)
            // Returning true stops the WebView from loading the URL itself, so the handler fully
            // owns the outcome.
            return true
        }
        // With a null view or request, false lets the WebView load the URL normally.
        return false
    }
}
