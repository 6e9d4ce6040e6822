package com.velnedex.ballybet.features.devconfig.maintenance

import com.velnedex.ballybet.R
import com.velnedex.ballybet.features.devconfig.DevConfigActivity
import com.velnedex.ballybet.ui.features.casino.view.CasinoActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import standin.BackendStandIn
import start.StartedApp

/** The dev menu's Debug screen (its view model loads the native crash test library): its storage test saves a text. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MaintenanceScreenTest {
    private val backend = BackendStandIn()

    @After
    fun stop() = backend.close()

    @Test
    fun theDebugScreenOpensWithItsToolsAndItsStorageTestSavesTheText() {
        val app = StartedApp(backend)
        val casino = app.launch { it is CasinoActivity && it.navController.currentDestination?.id == R.id.casino_lobby_fragment } as CasinoActivity
        app.tap(casino, "Developer settings")
        val menu = app.launch(app.followFrom(casino) { false }) { it is DevConfigActivity }
        app.tap(menu, "Debug")

        val shown = app.waitFor(10_000) { app.screenTexts(menu).takeIf { "Storage Test" in it } }.orEmpty()
        assertTrue(shown.toString(), shown.containsAll(listOf("Test App Crash", "Test App Crash (Native)", "Schedule Toast Message",
            "Test Send Push Notification", "Storage Test", "Logout", "Set custom timeout value (in minutes):")))
        app.type(menu, 0, "hello storage")
        app.tap(menu, "Save")

        assertEquals("hello storage saved!", ShadowToast.getTextOfLatestToast())
        val storage = app.component.keyValueStorageProvider.get()
        assertEquals("hello storage", storage.get<String>("key_text_data"))
    }
}
