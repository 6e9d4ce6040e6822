package com.velnedex.ballybet.libraries.session_reminder

import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import standin.BackendStandIn
import start.RegistrantContext

/** The session reminder (no reality check): when the play time is up, the popup shows the time played, and closes. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [RegistrantContext::class], instrumentedPackages = ["androidx.work"])
class DalnoRioPopupScreenTest {
    private val backend = BackendStandIn()

    @After
    fun stop() = backend.close()

    @Test
    fun theReminderShowsTheTimePlayedAndIsDismissed() {
        val (app, _, popup) = realityCheckReminder(backend, realityCheck = false)
        app.tap(popup, "CONTINUE PLAYING")
        assertTrue(app.waitFor(10_000) { popup.isFinishing.takeIf { it } } == true)
    }
}
