package com.velnedex.ballybet.ui.features.sports.view

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.velnedex.ballybet.R
import com.velnedex.ballybet.sports.presentation.view.SportsFragment
import com.velnedex.ballybet.ui.features.casino.view.CasinoActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import standin.BackendStandIn
import start.StartedApp

/** The sports vertical: a casino player taps the bottom bar's Sports tab and gets the sports site's screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SportsVerticalScreenTest {
    private val backend = BackendStandIn()

    @After
    fun stop() = backend.close()

    private fun View.webView(): WebView? = this as? WebView
        ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).webView() } }

    @Test
    fun theCasinosSportsTabOpensTheSportsScreenThroughTheSwitcherAndTheLauncher() {
        val start = StartedApp(backend)
        val casino = start.launch { it is CasinoActivity }

        casino.findViewById<View>(R.id.navigation_sports).performClick()
        val sports = start.launch(start.followFrom(casino) { false }) { it is SportsActivity } as SportsActivity

        val screen = sports.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_interactive)!!
            .childFragmentManager.primaryNavigationFragment
        assertTrue(screen is SportsFragment)
        // The shell's header and bottom bar show around it.
        assertTrue(sports.toolbarView.isShown && sports.navigationView.isShown)
        val page = start.waitFor(10_000) { screen!!.view?.webView()?.let { shadowOf(it).lastLoadedUrl } }
        assertEquals(backend.baseUrl + "api/native/unifiedMFE_V2.html", page)
    }
}
