package com.velnedex.ballybet.libraries.session_reminder

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import standin.BackendStandIn
import start.RegistrantContext

/** The reality check's reminder, when its time is up: its LOG OUT tells the site and logs the member out. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [RegistrantContext::class], instrumentedPackages = ["androidx.work"])
class RealityCheckScreenTest {
    private val backend = BackendStandIn()

    @After
    fun stop() = backend.close()

    @Test
    fun theRealityCheckReminderLogsTheMemberOut() {
        val (app, casino, popup) = realityCheckReminder(backend)
        app.tap(popup, "LOG OUT")
        val storage = app.component.loginStorageProvider.get()
        app.waitFor(10_000) { "LOG IN".takeIf { storage.getMemberData() == null && it in app.screenTexts(casino) } }
        assertNull(storage.getMemberData())
        assertTrue(popup.isFinishing && "LOG IN" in app.screenTexts(casino))
        assertEquals(listOf("LOGOUT"), backend.realityCheckAcknowledgements)
    }
}
