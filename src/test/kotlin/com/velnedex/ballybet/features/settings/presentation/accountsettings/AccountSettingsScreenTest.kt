package com.velnedex.ballybet.features.settings.presentation.accountsettings

import androidx.compose.ui.semantics.SemanticsActions
import androidx.fragment.app.DialogFragment
import androidx.test.platform.app.InstrumentationRegistry
import com.velnedex.ballybet.features.settings.presentation.accountsettings.views.AccountSettingsActivity
import com.velnedex.ballybet.ui.features.casino.view.CasinoActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standin.BackendStandIn
import start.StartedApp
import start.windowNodes

/**
 * The account settings from the start: the side menu's Settings opens them; About shows the app's version, Manage
 * cookies opens the cookie settings, and Clear data, confirmed, empties the app's storage and restarts the app.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AccountSettingsScreenTest {
    private val backend = BackendStandIn()

    @After
    fun stop() = backend.close()

    private fun openSettings(start: StartedApp): AccountSettingsActivity {
        val casino = start.launch { it is CasinoActivity && "Menu" in start.screenTexts(it) } as CasinoActivity
        start.tap(casino, "Menu")
        start.waitFor(10_000) { "Settings".takeIf { it in start.screenTexts(casino) } }
        start.tap(casino, "Settings")
        return start.launch(start.followFrom(casino) { false }) { it is AccountSettingsActivity && "Clear data" in start.screenTexts(it) } as AccountSettingsActivity
    }

    @Test
    fun theSideMenusSettingsShowAboutTheCookieSettingsAndClearTheData() {
        val start = StartedApp(backend)
        val settings = openSettings(start)
        assertTrue(start.screenTexts(settings).toString(), start.screenTexts(settings).containsAll(listOf("About", "Manage cookies")))

        start.tap(settings, "About")
        assertTrue(start.screenTexts(settings).toString(), start.waitFor(5_000) { "Version name".takeIf { it in start.screenTexts(settings) } } != null)
        settings.onBackPressedDispatcher.onBackPressed()
        start.waitFor(5_000) { "Manage cookies".takeIf { it in start.screenTexts(settings) } }
        start.tap(settings, "Manage cookies")
        assertEquals("CookieConsentPopupActivity", start.followFrom(settings) { false }?.component?.shortClassName?.substringAfterLast('.'))

        start.tap(settings, "Clear data")
        val popup = start.waitFor(5_000) { settings.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments?.filterIsInstance<DialogFragment>()?.firstOrNull() }!!
        val buttons = start.waitFor(5_000) { windowNodes(popup.dialog!!.window!!.decorView).takeIf { it.isNotEmpty() } }!!
        buttons.first { "CLEAR" in start.texts(it) && SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        val storage = start.component.keyValueStorageProvider.get()
        start.waitFor(10_000) { Unit.takeIf { storage.get<Any>("environment") == null } }
        assertNull(storage.get<Any>("environment"))
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.hasExtra("LAUNCHED_BY_STATE_SELECTOR"))
    }

    @Test
    fun clearDataGoesOnWhenTheAppGoesToTheBackgroundMeanwhile() {
        val start = StartedApp(backend)
        val settings = openSettings(start)
        start.tap(settings, "Clear data")
        val popup = start.waitFor(5_000) { settings.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments?.filterIsInstance<DialogFragment>()?.firstOrNull() }!!
        val buttons = start.waitFor(5_000) { windowNodes(popup.dialog!!.window!!.decorView).takeIf { it.isNotEmpty() } }!!
        buttons.first { "CLEAR" in start.texts(it) && SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()

        // The player leaves the app while the logout is on its way: the screen pauses, stops and is saved.
        InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(settings); callActivityOnStop(settings); callActivityOnSaveInstanceState(settings, android.os.Bundle()) }
        val restart = start.waitFor(10_000) { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }!!
        assertNull(start.component.keyValueStorageProvider.get().get<Any>("environment"))
        assertTrue(restart.hasExtra("LAUNCHED_BY_STATE_SELECTOR"))
    }
}
