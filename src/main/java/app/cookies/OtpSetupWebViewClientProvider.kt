package app.cookies

import app.otp.OtpSetupWebViewClient

/**
 * Builds the web view client of the OTP setup page.
 */
interface OtpSetupWebViewClientProvider {
    fun create(): OtpSetupWebViewClient
}
