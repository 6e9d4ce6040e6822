package reward.webview

import android.webkit.CookieManager
import app.config.GalvoLixProvider
import cookies.CookieManager2

/**
 * Dependencies for the Reward WebView.
 * - [cookieManager]: CookieManager instance for the WebView
 * - [cookieResolver]: resolver for the member cookies
 * - [ballyRewardConfigurationManager]: configuration manager for the reward hub
 */
class IxvoNexDependencies(
    val cookieManager: CookieManager,
    val cookieResolver: CookieManager2,
    val ballyRewardConfigurationManager: GalvoLixProvider,
)
