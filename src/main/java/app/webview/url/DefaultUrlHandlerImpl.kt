/*
 * Decides how the main web view treats a link: true means the app handled it, and false lets the
 * web view load it. An open native overlay swallows every link. After that, base-host root links
 * and then phone, mail, onboarding and terms-rejection links are dispatched before the general URL
 * checks.
 */
package app.webview.url

import com.velnedex.ballybet.webview.api.WebViewEventHandler
import java.net.URL
import java.util.regex.Pattern
import webview2.MicroAppMapper
import navigation.NavigationLinkResolver
import utils.FileUtils
import utils.IntentUtils
import urlutils.UrlUtils

class DefaultUrlHandlerImpl(
    @JvmField val intentUtils: IntentUtils,
    @JvmField val fileUtils: FileUtils,
    @JvmField val urlUtils: UrlUtils,
    @JvmField val featureMapper: NavigationLinkResolver,
    @JvmField val microAppMapper: MicroAppMapper,
) : UrlHandler() {

    companion object {
        private const val PROTOCOL_PHONE = "tel:"
        private const val PROTOCOL_MAIL = "mailto:"
        private val REGEX_ON_BOARDING = "/?onboarding"
    }

    override fun handleUrl(link: String, baseUrl: String, webViewEventHandler: WebViewEventHandler) : Boolean {
        val nativeOverlayOpened:Boolean = webViewEventHandler.isNativeOverlayOpened()
        if (nativeOverlayOpened) return true

        if (isSameHostRoot(link, baseUrl)) {
            WebViewEventHandler.Defaults.close(webViewEventHandler, null, 3)
            return false
        }

        var handled = false

        // These checks are not exclusive: a link that matches several of them runs each matching
        // action and then returns true.
        if (link.startsWith(PROTOCOL_PHONE)) {
            intentUtils.dialNumber(link)
            handled = true
        }
        if (link.startsWith(PROTOCOL_MAIL)) {
            intentUtils.composeEmail(link)
            handled = true
        }
        if (Pattern.compile(REGEX_ON_BOARDING).matcher(link).find()) {
            webViewEventHandler.setCurrentRoute("oxa", false)
            WebViewEventHandler.Defaults.navigateTo(webViewEventHandler, "oxa")
            handled = true
        }
        if (link.contains("updatetermsandconditions.rejectterms")) {
            WebViewEventHandler.Defaults.close(webViewEventHandler, link, 1)
            handled = true
        }

        // No need to continue if handled
        if (handled) return true

        if (urlUtils.isValidUrl(link)) {
            // Links that carry the marker skip every check below and return false.
            if (!urlUtils.containsMarker(link)) {
                if (link.contains("zendesk"))
                    return false
                val url =
                    if (link.contains("/#/")) {
                        URL(link.replace("/#/", "/"))
                    } else {
                        URL(link)
                    }
                if (url.path.contains("myaccount/gaminghistory")) {
                    WebViewEventHandler.Defaults.navigateTo(webViewEventHandler, link)
                    return true
                }

                if (url.path.contains("verification")) {
                    // Let this go to WebView
                    return false
                }

                // Links not accepted against the base URL and the loaded string pairs go to
                // openUrl instead of the web view.
                if (!urlUtils.isUrlInValidDomains(url, URL(baseUrl), fileUtils.loadStringPairs())) {
                    intentUtils.openUrl(link)
                    return true
                }

                return if (featureMapper.canResolve(link)) {
                    webViewEventHandler.setCurrentRoute(link, false)
                    WebViewEventHandler.Defaults.navigateTo(webViewEventHandler, link)
                    true
                } else {
                    false
                }
            }
        }

        return false
    }
}
