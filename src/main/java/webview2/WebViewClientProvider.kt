/*
 * Builds a BaseWebViewClient for each page from dependencies held by the provider plus per-page
 * arguments, picking the URL override handler by whether a micro app type is given.
 */
package webview2

import android.webkit.CookieManager
import help.HelpUrlProvider
import microapp.MicroAppJsFactory
import resolver.CookieMonsterResolver
import urloverride.UrlOverrideHandlerFactory
import com.velnedex.ballybet.webview.BaseWebViewClient
import com.velnedex.ballybet.webview.api.WebViewEventHandler
import com.velnedex.ballybet.webview.model.MicroAppType
import messages.MicroAppConfig

/**
 * Holds the dependencies that created clients share; each create call returns a new client, and
 * the same factory, resolver, cookie manager and help URL provider instances are passed to every
 * one.
 */
class WebViewClientProvider(
    private val microAppJSFactory: MicroAppJsFactory,
    private val urlOverrideHandlerFactory: UrlOverrideHandlerFactory,
    private val resolver: CookieMonsterResolver,
    private val cookieManager: CookieManager,
    private val helpUrlProvider: HelpUrlProvider,
) {
    /**
     * The client of a page: a micro app's links go through the micro app handler, any other
     * page's through the default one.
     */
    fun create(
        microAppConfig: MicroAppConfig,
        microAppType: MicroAppType?,
        startingAction: String?,
        extraParam: String?,
        webViewEventHandler: WebViewEventHandler,
    ): BaseWebViewClient = BaseWebViewClient(
        microAppConfig,
        microAppType,
        startingAction,
        extraParam,
        microAppJSFactory,
        if (microAppType != null) urlOverrideHandlerFactory.microAppHandler else urlOverrideHandlerFactory.defaultHandler,
        resolver,
        cookieManager,
        webViewEventHandler,
        helpUrlProvider,
    )

}
