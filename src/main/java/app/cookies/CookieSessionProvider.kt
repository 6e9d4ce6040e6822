/*
 * Supplies fresh OtpSetupWebViewClient instances, passing along the three dependencies it was
 * built with.
 */
package app.cookies

import android.webkit.CookieManager
import cookies.CookieManager2
import app.login.config.LoginDependencies
import app.otp.OtpSetupWebViewClient

class CookieSessionProvider(
    val cookieManager: CookieManager,
    val cookieResolver: CookieManager2,
    val otpSetupJavascriptInitScriptProvider: LoginDependencies
) : OtpSetupWebViewClientProvider {
    /**
     * Each call builds a new client around the same three collaborators.
     */
    override fun create(): OtpSetupWebViewClient {
        return OtpSetupWebViewClient(cookieManager, cookieResolver, otpSetupJavascriptInitScriptProvider)
    }
}
