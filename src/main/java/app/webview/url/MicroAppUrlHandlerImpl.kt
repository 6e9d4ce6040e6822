/*
 * Routes links inside a micro app web view: mail and phone links go to intents, a base-host root
 * link calls close, and resolvable deep links plus nearly every other link navigate natively. Only
 * form paths and a failedKycCheck=true query are left to the web view. Unlike the default handler,
 * this handler returns true for the root link.
 */
package app.webview.url

import com.velnedex.ballybet.webview.api.WebViewEventHandler
import java.net.MalformedURLException
import java.net.URL
import app.android.containsAnyOf
import navigation.NavigationLinkResolver
import utils.IntentUtils

class MicroAppUrlHandlerImpl(
    @JvmField val intentUtils: IntentUtils,
    @JvmField val featureMapper: NavigationLinkResolver,
) : UrlHandler() {

    @JvmField
    val excludedPaths = listOf("verification", "onboarding")

    override fun handleUrl(
        link: String,
        baseUrl: String,
        webViewEventHandler: WebViewEventHandler,
    ): Boolean {
        if (webViewEventHandler.isNativeOverlayOpened()) return true

        val mailTo: Boolean = link.startsWith("mailto:")
        if (mailTo) {
            intentUtils.composeEmail(link)
            return true
        }
        val telTo: Boolean = link.startsWith("tel:")
        if (telTo) {
            intentUtils.dialNumber(link)
            return true
        }
        if (isSameHostRoot(link, baseUrl)) {
            WebViewEventHandler.Defaults.close(webViewEventHandler, null, 3)
            return true
        }
        // A malformed link becomes null, which makes the path and query checks below fail, so it
        // is navigated to natively unless the resolver has already claimed it.
        val url = try {
            URL(link)
        } catch (e: MalformedURLException) {
            null
        }

        // Tries to map to an specific handled micro app by deeplinking
        val previousRoutes = featureMapper.canResolve(link)
        if (previousRoutes) {
            WebViewEventHandler.Defaults.navigateTo(webViewEventHandler, link)
            return true
        }
        // Check if the URL is a form flow.
        val isOnForm = url?.path?.containsAnyOf(excludedPaths) == true
        if (isOnForm) return false

        if (url?.query?.contains("failedKycCheck=true") == true) {
            return false
        }

        WebViewEventHandler.Defaults.navigateTo(webViewEventHandler, link)

        return true
    }
}
