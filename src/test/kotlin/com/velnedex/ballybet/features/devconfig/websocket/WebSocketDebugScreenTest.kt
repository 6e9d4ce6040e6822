package com.velnedex.ballybet.features.devconfig.websocket

import com.velnedex.ballybet.R
import com.velnedex.ballybet.features.devconfig.DevConfigActivity
import com.velnedex.ballybet.ui.features.casino.view.CasinoActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import standin.BackendStandIn
import start.StartedApp

/** The dev menu's web socket tester: it connects on the site's address (the stand-in's echo) and sends a message. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WebSocketDebugScreenTest {
    private val backend = BackendStandIn()

    @After
    fun stop() = backend.close()

    @Test
    fun theTesterConnectsToTheStandInAndGetsItsMessageBack() {
        val app = StartedApp(backend)
        val casino = app.launch { it is CasinoActivity && it.navController.currentDestination?.id == R.id.casino_lobby_fragment } as CasinoActivity
        app.tap(casino, "Developer settings")
        val menu = app.launch(app.followFrom(casino) { false }) { it is DevConfigActivity }
        app.tap(menu, "Web socket")

        app.waitFor(10_000) { "Connect".takeIf { it in app.screenTexts(menu) } }
        app.type(menu, 0, "/echo")
        app.tap(menu, "Connect")
        app.waitFor(10_000) { "Send".takeIf { it in app.screenTexts(menu) } }
        app.type(menu, 1, "hello, stand-in")
        app.tap(menu, "Send")

        val shown = app.waitFor(10_000) { app.screenTexts(menu).takeIf { "hello, stand-in" in it } }
        assertTrue(app.screenTexts(menu).toString(), shown != null && "CONNECTED" in shown)
    }
}
