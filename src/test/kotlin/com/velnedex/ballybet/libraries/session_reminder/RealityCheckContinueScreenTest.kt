package com.velnedex.ballybet.libraries.session_reminder

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import standin.BackendStandIn
import start.RegistrantContext

/** The reality check's reminder, when its time is up: its CONTINUE PLAYING acknowledges the warning to the site. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [RegistrantContext::class], instrumentedPackages = ["androidx.work"])
class RealityCheckContinueScreenTest {
    private val backend = BackendStandIn()

    @After
    fun stop() = backend.close()

    @Test
    fun continuePlayingAcknowledgesTheWarning() {
        val (app, _, popup) = realityCheckReminder(backend)
        app.tap(popup, "CONTINUE PLAYING")
        app.waitFor(10_000) { backend.realityCheckAcknowledgements.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("CONTINUE_PLAYING"), backend.realityCheckAcknowledgements)
        assertTrue(popup.isFinishing)
    }
}
