package com.velnedex.ballybet.ui.common.deeplink

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.velnedex.ballybet.R
import com.velnedex.ballybet.casino.offersinfo.presentation.OfferInfoFragment
import com.velnedex.ballybet.casino.shared.presentation.navigation.model.CasinoNavigationArgument.GameInformation
import com.velnedex.ballybet.ui.features.casino.view.CasinoActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standin.BackendStandIn
import start.StartedApp
import start.follows

/**
 * A link to a game's page on the site, opened as Android opens it: the manifest's filter gives it to the deep link
 * activity, which restarts the app through the launcher; the casino then opens that game's info (or, for an offer's
 * page, the offer's sheet).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DeepLinkScreenTest {
    private val backend = BackendStandIn()

    @After
    fun stop() = backend.close()

    /** A link tapped in a browser, aimed at the app's activity that the system resolves for it. */
    private fun browsableLink(started: StartedApp, url: String): Intent {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE)
        val target = started.app.packageManager.resolveActivity(link, 0)!!.activityInfo
        return link.setComponent(ComponentName(target.packageName, target.name))
    }

    @Test
    fun aLinkToAGameOpensTheAppAtThatGamesInfo() {
        val started = StartedApp(backend)
        val link = browsableLink(started, "https://www.brand.example/game/rainbow-riches")

        val casino = started.launch(link) { "PLAY NOW" in started.screenTexts(it) } as CasinoActivity

        val shown = casino.navController.currentBackStackEntry!!
        assertEquals(R.id.casino_game_info_fragment, shown.destination.id)
        assertEquals(GameInformation("rainbow-riches"), shown.arguments?.getParcelable<GameInformation>("game_name_key"))
        assertTrue(started.screenTexts(casino).toString(), started.screenTexts(casino).containsAll(listOf("PLAY NOW", "Min bet: 0.10")))
    }

    @Test
    fun aLinkToAnOfferShowsItsPageWhoseLinksToOtherSitesOpenOutsideTheApp() {
        val started = StartedApp(backend)
        val link = browsableLink(started, "https://www.brand.example/offer/spin-win")

        val casino = started.launch(link) {
            (it as? CasinoActivity)?.navController?.currentDestination?.id == R.id.casino_offer_info_fragment
        } as CasinoActivity
        fun find(view: View): WebView? = view as? WebView
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        val sheet = casino.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<OfferInfoFragment>().single()
        val page = started.waitFor(10_000) { sheet.dialog?.window?.decorView?.let(::find)?.takeIf { it.url != null } }!!

        assertFalse(follows(page, Uri.parse(page.url).buildUpon().path("terms").build().toString()))
        assertTrue(follows(page, "https://elsewhere.example/win"))
        assertEquals("https://elsewhere.example/win", shadowOf(casino).nextStartedActivity?.dataString)
    }
}
