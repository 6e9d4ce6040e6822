package webview2

import android.webkit.CookieManager
import help.HelpUrlProvider
import microapp.MicroAppJsFactory
import resolver.CookieMonsterResolver
import urloverride.UrlOverrideHandlerFactory

class WebViewClientProvider(
    private val microAppJSFactory: MicroAppJsFactory,
    private val urlOverrideHandlerFactory: UrlOverrideHandlerFactory,
    private val resolver: CookieMonsterResolver,
    private val cookieManager: CookieManager,
    private val helpUrlProvider: HelpUrlProvider,
) {

}
