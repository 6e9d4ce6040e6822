package app.webview.callback

import messages.MicroAppConfig

/**
 * Gives the web view screen the micro apps' configuration: the stored environment's URLs and the
 * logged-in member.
 */
interface WebViewDataMapper {
    suspend fun getMicroAppConfig(): MicroAppConfig
}
