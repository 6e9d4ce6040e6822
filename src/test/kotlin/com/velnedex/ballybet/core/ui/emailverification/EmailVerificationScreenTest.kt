package com.velnedex.ballybet.core.ui.emailverification

import android.webkit.WebView
import com.velnedex.ballybet.features.otpsetup.presentation.OtpSetupWebViewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standin.BackendStandIn
import start.StartedApp

/**
 * A member whose email isn't verified and whose passcodes aren't set up logs in from the casino: the casino asks for
 * the email's verification, the member has it sent again, and the login leads on to the passcodes' setup page, which
 * gets the member's setup values once it has loaded.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EmailVerificationScreenTest {
    private val backend = BackendStandIn()

    @After
    fun stop() = backend.close()

    @Test
    fun theMemberResendsTheVerificationEmailAndReachesTheOtpSetupPage() {
        val app = StartedApp(backend)
        val casino = app.lobby()
        val login = app.logInAsNewMember(casino)
        app.tap(app.emailPopup(casino), "RESEND EMAIL")
        app.waitFor(10_000) { backend.sentEmails.firstOrNull() }
        assertEquals(listOf("newplayer@example.com"), backend.sentEmails)

        // The setup page needs a logged-in member, whose details are still on their way: the login screen asks again.
        val again = app.logInAsNewMember(login)
        val otp = Robolectric.buildActivity(OtpSetupWebViewActivity::class.java, app.nextScreen(again, OtpSetupWebViewActivity::class.java)).setup().get()
        val web = app.waitFor(10_000) { app.views(otp).filterIsInstance<WebView>().firstOrNull() }!!
        val page = shadowOf(web).lastLoadedUrl
        assertEquals(backend.baseUrl + "api/native/unifiedMFE_V2.html", page.substringBefore('?'))
        // The page has loaded: the web view tells its client, which hands the page the member's setup values.
        val scripts = mutableListOf<String>()
        shadowOf(web).webViewClient.onPageFinished(object : WebView(otp) { override fun loadUrl(url: String) { scripts += url } }, page)
        assertTrue(scripts.first(), listOf("\"memberID\": '1002'", "\"sessionTokenID\": 'gaming-1002'", "\"siteName\": 'rainbowrichescasino'",
            "\"manifestUrl\": '${backend.baseUrl}otp-setup/manifest.json'").all { it in scripts.first() })
    }
}
