package com.velnedex.ballybet.features.account.presentation.view

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import androidx.activity.result.IntentSenderRequest
import com.velnedex.ballybet.casino.lobby.presentation.LobbyFragment
import com.velnedex.ballybet.core.ui.webview.WebViewActivity
import com.velnedex.ballybet.R
import com.velnedex.ballybet.ui.features.casino.view.CasinoActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standin.BackendStandIn
import start.StartedApp

/**
 * The login job from the start: the casino header's "LOG IN", a refused password, the right one, the header's balance
 * (which opens the deposit page), then logging out from the side menu that the header's eye icon opens.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LoginScreenTest {
    private val backend = BackendStandIn()

    @After
    fun stop() = backend.close()

    @Test
    fun aPlayerLogsInAfterARefusedPasswordAndLogsOutFromTheMenu() {
        val start = StartedApp(backend)
        val casino = start.launch { lobbyShown(it) } as CasinoActivity
        start.tap(casino, "LOG IN")
        val intent = start.followFrom(casino) { false }!!
        val login = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        start.report(9, login)
        start.type(login, 0, "player")
        start.type(login, 1, "wrong")
        start.tap(login, "LOG IN")
        val refusal = "The username or password is incorrect."
        assertTrue(start.screenTexts(login).toString(), start.waitFor(10_000) { refusal.takeIf { it in start.screenTexts(login) } } != null)
        start.report(10, login)
        assertNull(start.component.loginStorageProvider.get().getMemberData())

        start.type(login, 1, "secret1")
        start.tap(login, "LOG IN")
        start.waitFor(10_000) { start.component.loginStorageProvider.get().getMemberData() }
        assertEquals("player", start.component.loginStorageProvider.get().getMemberData()?.username)
        closeSavePasswordDialog(login)
        start.waitFor(10_000) { "$100.00".takeIf { it in start.screenTexts(casino) } }
        assertTrue(login.isFinishing)
        assertTrue(start.screenTexts(casino).toString(), "$100.00" in start.screenTexts(casino))

        start.tap(casino, "$100.00")
        val deposit = start.followFrom(casino) { false }!!
        assertEquals(WebViewActivity::class.java.name, deposit.component?.className)

        start.tap(casino, "Menu")
        // The menu shows the member once the member's details have come in.
        start.waitFor(20_000) { "PLAYER".takeIf { it in start.screenTexts(casino) } }
        start.tap(casino, "LOG OUT")
        start.waitFor(30_000) { "LOG IN".takeIf { it in start.screenTexts(casino) } }
        start.report(11, casino)
        assertTrue(start.screenTexts(casino).toString(), "LOG IN" in start.screenTexts(casino))
        assertFalse("$100.00" in start.screenTexts(casino))
    }

    /**
     * The host's part: Play services, which can't answer here, gives the save-password dialog, which the screen's
     * launcher opens; the dialog closes and the activity gets its result.
     */
    private fun closeSavePasswordDialog(login: LoginActivity) {
        val dialog = PendingIntent.getActivity(login, 0, Intent(), PendingIntent.FLAG_IMMUTABLE).intentSender
        login.smartLockHandler.credentialsSaverLauncher.launch(IntentSenderRequest.Builder(dialog).build())
        login.activityResultRegistry.dispatchResult(shadowOf(login).lastIntentSenderRequest.requestCode, Activity.RESULT_OK, null)
    }

    private fun lobbyShown(activity: Activity): Boolean = (activity as? CasinoActivity)?.supportFragmentManager
        ?.findFragmentById(R.id.nav_host_fragment_interactive)?.childFragmentManager?.primaryNavigationFragment is LobbyFragment
}
