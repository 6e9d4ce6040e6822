package com.velnedex.ballybet.libraries.session_reminder

import com.velnedex.ballybet.R
import com.velnedex.ballybet.libraries.session_reminder.presentation.DalnoRioPopupActivity
import com.velnedex.ballybet.ui.features.casino.view.CasinoActivity
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import standin.BackendStandIn
import start.StartedApp

/**
 * The session reminder on a site that turns the reality check on (its feature config): a logged-in member's reminder
 * is the site's alert, whose Log out logs the member out.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RealityCheckScreenTest {
    private val backend = BackendStandIn()

    @After
    fun stop() = backend.close()

    @Test
    fun theRealityCheckReminderLogsTheMemberOut() {
        backend.siteFeatures += "app" to "session_reminder_reality_check_sessions"
        val app = StartedApp(backend)
        val casino = app.launch { it is CasinoActivity && it.navController.currentDestination?.id == R.id.casino_lobby_fragment }
        app.logIn(casino)
        app.waitFor(10_000) { app.component.loginStorageProvider.get().getMemberData() }
        // What the casino's receiver does with the reminder worker's broadcast once the play time is up.
        app.component.dalnoRioManagerProvider.get().onDalnoRioTriggered(30 * 60_000L, casino, null)
        val popup = Robolectric.buildActivity(DalnoRioPopupActivity::class.java, app.followFrom(casino) { false }).setup().get()
        app.waitFor(10_000) { app.screenTexts(popup).takeIf { "LOG OUT" in it } }
        assertTrue(app.screenTexts(popup).toString(), app.screenTexts(popup).containsAll(listOf("You have been playing for 00:30:00.", "LOG OUT")))

        app.tap(popup, "LOG OUT")
        app.waitFor(10_000) { "LOG IN".takeIf { it in app.screenTexts(casino) } }
        assertNull(app.component.loginStorageProvider.get().getMemberData())
        assertTrue(popup.isFinishing && "LOG IN" in app.screenTexts(casino))
    }
}
