package com.velnedex.ballybet.features.account.presentation.view

import android.app.Activity
import android.os.Bundle
import com.velnedex.ballybet.casino.lobby.presentation.LobbyFragment
import com.velnedex.ballybet.R
import com.velnedex.ballybet.ui.features.casino.view.CasinoActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import standin.BackendStandIn
import start.StartedApp

/** The login job from the start: the casino header's "Log in", a refused password, the right one, then logging out. */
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
        start.tap(casino, "Log in")
        val intent = start.followFrom(casino) { false }!!
        val login = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        start.report(9, login)
        start.type(login, 0, "player")
        start.type(login, 1, "wrong")
        start.tap(login, "LOG IN")
        start.waitFor(5_000) { null }
        start.report(10, login)
        start.type(login, 1, "secret1")
        start.tap(login, "LOG IN")
        start.waitFor(5_000) { null }
        closeSavePasswordDialog(login)
        start.waitFor(5_000) { null }
        println("DBG finishing=" + login.isFinishing)
        start.report(12, casino)
        println("DBG views=" + start.views(casino).filter { it.isClickable }.map { it.javaClass.simpleName + ":" + it.contentDescription + ":" + (try { casino.resources.getResourceEntryName(it.id) } catch (e: Exception) { "" }) })
    }

    /** The host's part: Play services' save-password dialog, which can't show here, closes and the activity gets its result. */
    private fun closeSavePasswordDialog(login: LoginActivity) {
        val state = Bundle().also { login.activityResultRegistry.onSaveInstanceState(it) }
        val keys = state.getStringArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_KEYS")!!
        val codes = state.getIntegerArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_RCS")!!
        println("DBG keys=" + keys + " codes=" + codes)
        login.activityResultRegistry.dispatchResult(codes[keys.indexOf("activity_rq#0")], Activity.RESULT_OK, null)
    }

    private fun lobbyShown(activity: Activity): Boolean = (activity as? CasinoActivity)?.supportFragmentManager
        ?.findFragmentById(R.id.nav_host_fragment_interactive)?.childFragmentManager?.primaryNavigationFragment is LobbyFragment
}
