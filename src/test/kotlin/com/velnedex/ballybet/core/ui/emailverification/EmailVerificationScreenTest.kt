package com.velnedex.ballybet.core.ui.emailverification

import android.webkit.WebView
import com.velnedex.ballybet.features.otpsetup.presentation.OtpSetupWebViewActivity
import org.junit.After
import org.junit.Assert.assertEquals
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
 * the email's verification, the member has it sent again, and the login leads on to the passcodes' setup page.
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
        assertEquals(backend.baseUrl + "api/native/unifiedMFE_V2.html", shadowOf(web).lastLoadedUrl.substringBefore('?'))
    }
}
