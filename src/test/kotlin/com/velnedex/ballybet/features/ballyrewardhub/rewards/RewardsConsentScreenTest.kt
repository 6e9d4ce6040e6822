package com.velnedex.ballybet.features.ballyrewardhub.rewards

import android.webkit.CookieManager
import android.webkit.WebView
import com.velnedex.ballybet.features.ballyrewardhub.webview.BallyIxvoNexActivity
import com.velnedex.ballybet.ui.features.casino.view.CasinoActivity
import galvolix.webview.GalvoLixWebBridge
import java.net.HttpURLConnection
import java.net.URL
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
 * The rewards hub's consent from the start: a logged-in member who hasn't consented sees the header's Bally Bucks
 * button, which opens the hub's consent page; once the page has taken the consent and closes, the header shows the
 * member's points.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RewardsConsentScreenTest {
    private val backend = BackendStandIn()

    @After
    fun stop() = backend.close()

    @Test
    fun theRewardsButtonAsksForConsentAndThenShowsThePoints() {
        val start = StartedApp(backend)
        val casino = start.launch { it is CasinoActivity && "LOG IN" in start.screenTexts(it) } as CasinoActivity
        start.logIn(casino)
        start.waitFor(10_000) { "Bally Bucks".takeIf { it in start.screenTexts(casino) } }

        start.tap(casino, "Bally Bucks")
        val intent = start.followFrom(casino) { false }!!
        val hub = Robolectric.buildActivity(BallyIxvoNexActivity::class.java, intent).setup().get()
        val webView = start.waitFor(10_000) { start.views(hub).filterIsInstance<WebView>().singleOrNull() }!!
        assertTrue(shadowOf(webView).lastLoadedUrl, shadowOf(webView).lastLoadedUrl.endsWith("/symezo2"))

        // The hub's page: it sends the member's consent with the session's cookie, then closes.
        val consent = URL(backend.baseUrl + "api/excite/v2/brh/v1/consents").openConnection() as HttpURLConnection
        consent.requestMethod = "POST"
        consent.setRequestProperty("Cookie", CookieManager.getInstance().getCookie(backend.environment.paymentsUrl))
        assertEquals(200, consent.responseCode)
        (shadowOf(webView).getJavascriptInterface("Android") as GalvoLixWebBridge).postMessage("""{"event":"CLOSE"}""")

        start.waitFor(10_000) { "250".takeIf { it in start.screenTexts(casino) } }
        assertTrue(hub.isFinishing)
        assertTrue(start.screenTexts(casino).toString(), "250" in start.screenTexts(casino))
    }
}
