package com.velnedex.ballybet.features.otpsetup

import android.webkit.WebView
import com.velnedex.ballybet.R
import com.velnedex.ballybet.features.otpsetup.presentation.OtpSetupWebViewActivity
import com.velnedex.ballybet.shared.models.navigation.NavigationRoute
import com.velnedex.ballybet.ui.features.casino.view.CasinoActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standin.BackendStandIn
import start.StartedApp

/**
 * OTP setup: the member logs in from the casino and the login's OTP setup route opens the setup page, which gets the
 * member's setup values once it has loaded.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OtpSetupScreenTest {
    private val backend = BackendStandIn()

    @After
    fun stop() = backend.close()

    @Test
    fun theOtpSetupPageOpensWithTheMembersParameters() {
        val app = StartedApp(backend)
        val casino = app.launch { it is CasinoActivity && it.navController.currentDestination?.id == R.id.casino_lobby_fragment }
        app.tap(casino, "LOG IN")
        val login = app.launch(app.followFrom(casino) { false }) { true }
        app.type(login, 0, "player")
        app.type(login, 1, "secret1")
        app.tap(login, "LOG IN")
        app.waitFor(10_000) { app.component.loginStorageProvider.get().getMemberData() }
        // The login's route to the setup page (its screen takes it when the site asks a member to set passcodes up).
        app.component.featureNavigatorProvider.get().navigateToFeature(login, NavigationRoute.OtpSetupRoute)
        val otp = app.launch(app.followFrom(login) { false }) { it is OtpSetupWebViewActivity }

        val web = app.waitFor(10_000) { app.views(otp).filterIsInstance<WebView>().firstOrNull() }!!
        val page = shadowOf(web).lastLoadedUrl
        assertEquals(backend.baseUrl + "api/native/unifiedMFE_V2.html", page.substringBefore('?'))
        // The page has loaded: the web view tells its client, which hands the page its values.
        val scripts = mutableListOf<String>()
        shadowOf(web).webViewClient.onPageFinished(object : WebView(otp) { override fun loadUrl(url: String) { scripts += url } }, page)
        assertTrue(scripts.first(), listOf("\"memberID\": '1001'", "\"sessionTokenID\": 'gaming-1001'", "\"siteName\": 'rainbowrichescasino'",
            "\"manifestUrl\": '${backend.baseUrl}otp-setup/manifest.json'").all { it in scripts.first() })
    }
}
