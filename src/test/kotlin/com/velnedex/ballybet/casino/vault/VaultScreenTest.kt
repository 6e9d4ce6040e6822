package com.velnedex.ballybet.casino.vault

import android.net.Uri
import android.view.View
import android.webkit.WebView
import androidx.lifecycle.ViewModelProvider
import app.data.model.SectionEntity
import app.ui.state.VaultUiState
import com.velnedex.ballybet.R
import com.velnedex.ballybet.casino.vault.presentation.VaultFragment
import com.velnedex.ballybet.casino.vault.presentation.viewmodel.VaultViewModel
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
 * The vault, with the vault on: its tab in the casino's bottom bar opens it on the stand-in's daily free game rewards,
 * and a member's offer tile once logged in.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VaultScreenTest {
    private val backend = BackendStandIn()

    @After
    fun stop() = backend.close()

    @Test
    fun theVaultTabShowsTheStandInsRewardsAndTheMembersOfferTile() {
        val app = StartedApp(backend)
        val casino = app.launch { it is CasinoActivity && it.navController.currentDestination?.id == R.id.casino_lobby_fragment } as CasinoActivity

        casino.findViewById<View>(R.id.navigation_vault).performClick()

        val vault = app.waitFor(10_000) { casino.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_interactive)
            ?.childFragmentManager?.primaryNavigationFragment as? VaultFragment }!!
        val shown = app.waitFor(30_000) { ViewModelProvider(vault)[VaultViewModel::class.java].state.value as? VaultUiState.Main }!!
        assertEquals(listOf("Featured", "Table"), shown.vaultSection.dfgRewards.map { it.title })
        assertEquals(listOf("Rainbow Riches", "Diamond Spins"), (shown.vaultSection.dfgRewards[0] as SectionEntity.DFGSectionEntity).games!!.map { it.title })
        assertTrue(app.screenTexts(casino).toString(), app.waitFor(10_000) { "Featured".takeIf { it in app.screenTexts(casino) } } != null)

        // Logged in, the member's offer tile shows: a link on it to its own site loads there, one to another site opens
        // outside the app.
        app.logIn(casino)
        val tile = app.waitFor(60_000) { app.views(casino).filterIsInstance<WebView>().firstOrNull { it.url != null } }!!
        assertFalse(follows(tile, Uri.parse(tile.url).buildUpon().path("terms").build().toString()))
        assertTrue(follows(tile, "https://elsewhere.example/win"))
        assertEquals("https://elsewhere.example/win", shadowOf(casino).nextStartedActivity?.dataString)
    }
}
