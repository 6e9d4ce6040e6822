package com.velnedex.ballybet.core.ui.emailverification

import android.webkit.WebView
import com.velnedex.ballybet.core.ui.webview.WebViewActivity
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

/** The email verification popup's text, which a member whose email isn't verified sees on logging in, opens the account details page. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EmailVerificationDetailsScreenTest {
    private val backend = BackendStandIn()

    @After
    fun stop() = backend.close()

    @Test
    fun thePopupsTextOpensTheAccountDetailsPage() {
        val app = StartedApp(backend)
        val casino = app.lobby()
        app.logInAsNewMember(casino)
        app.tap(app.emailPopup(casino), "We sent you an email. Open the link in it to verify your address.")
        val page = Robolectric.buildActivity(WebViewActivity::class.java, app.nextScreen(casino, WebViewActivity::class.java)).setup().get()
        val web = app.waitFor(10_000) { app.views(page).filterIsInstance<WebView>().firstOrNull() }!!
        assertEquals(backend.baseUrl + "myaccount/managedetails", shadowOf(web).lastLoadedUrl)
    }
}
