package com.velnedex.ballybet.features.cookie_consent

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import com.velnedex.ballybet.features.cookie_consent.presentation.CookieConsentPopupActivity
import com.velnedex.ballybet.features.cookie_consent.presentation.managecookies.ManageCookiesPopupActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import standin.BackendStandIn
import start.StartedApp

/**
 * Cookie consent, for a player who hasn't chosen yet: the casino's cookie popup at start, its "Manage cookies", a
 * category switched on and saved; the choice is stored (as the consent manager's preferences and cookie).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CookieConsentScreenTest {
    private val backend = BackendStandIn()

    @After
    fun stop() = backend.close()

    @Test
    fun aCategorySwitchedOnInManageCookiesIsStored() {
        val app = StartedApp(backend)
        val storage = app.component.appStorageProvider.get()
        storage.setCookiePreferences("")
        val popup = app.launch { it is CookieConsentPopupActivity }
        app.tap(popup, "MANAGE COOKIES")
        val manage = app.launch(app.followFrom(popup) { false }) { it is ManageCookiesPopupActivity }

        assertTrue(app.screenTexts(manage).containsAll(listOf("Necessary", "Always on", "Marketing")))
        app.nodes(manage).single { SemanticsProperties.ToggleableState in it.config }.config[SemanticsActions.OnClick].action!!()
        app.tap(manage, "SAVE SETTINGS")
        app.waitFor(10_000) { manage.isFinishing.takeIf { it } }

        assertTrue(storage.getCookiePreferences(), Regex("c3:1%7Cts:\\d+%7Cconsent:true").matches(storage.getCookiePreferences()))
        assertTrue(storage.getConsentCookie(), storage.getConsentCookie().startsWith("c3:1"))
    }
}
