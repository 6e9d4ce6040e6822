package com.velnedex.ballybet.libraries.session_reminder

import com.velnedex.ballybet.R
import com.velnedex.ballybet.libraries.session_reminder.presentation.DalnoRioPopupActivity
import com.velnedex.ballybet.ui.features.casino.view.CasinoActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import standin.BackendStandIn
import start.StartedApp

/** The session reminder: when the play time is up, the popup over the casino shows the time played, and closes. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DalnoRioPopupScreenTest {
    private val backend = BackendStandIn()

    @After
    fun stop() = backend.close()

    @Test
    fun theReminderShowsTheTimePlayedAndIsDismissed() {
        val app = StartedApp(backend)
        val casino = app.launch { it is CasinoActivity && it.navController.currentDestination?.id == R.id.casino_lobby_fragment }
        // What the casino's receiver does with the reminder worker's broadcast once the play time is up (a device hands
        // the receiver the activity; Robolectric its base context, which can't start an activity).
        app.component.dalnoRioManagerProvider.get().onDalnoRioTriggered(30 * 60_000L, casino, null)
        val popup = app.launch(app.followFrom(casino) { false }) { it is DalnoRioPopupActivity }
        assertTrue(app.screenTexts(popup).toString(), "You have been playing for 00:30:00." in app.screenTexts(popup))
        app.tap(popup, "CONTINUE PLAYING")
        assertTrue(app.waitFor(10_000) { popup.isFinishing.takeIf { it } } == true)
    }
}
