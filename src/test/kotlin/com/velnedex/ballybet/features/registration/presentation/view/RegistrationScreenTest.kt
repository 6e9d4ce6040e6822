package com.velnedex.ballybet.features.registration.presentation.view

import app.features2.FeatureFlags.loadAppConfig
import com.velnedex.ballybet.config.AppFeatures
import com.velnedex.ballybet.ui.features.casino.view.CasinoActivity
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import standin.BackendStandIn
import start.StartedApp

/** Registration: a guest taps "JOIN NOW" in the casino's header and fills the native form's first screens. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RegistrationScreenTest {
    private val backend = BackendStandIn()

    @After
    fun stop() = backend.close()

    @Test
    fun joinNowOpensTheFormWhichRefusesAnEmptyRequiredFieldAndAMembersEmail() {
        val start = StartedApp(backend)
        val sdk = start.component.sdkProvider.get()
        sdk.setFeatureEnabled(sdk.loadAppConfig(), AppFeatures.NATIVE_REGISTRATION, true)
        val casino = start.launch { it is CasinoActivity }
        start.tap(casino, "JOIN NOW")
        val intent = start.followFrom(casino) { false }!!
        // Android starts only the activities that the manifest declares.
        assertNotNull(start.app.packageManager.resolveActivity(intent, 0))
        val form = start.launch(intent) { it is RegistrationActivity }
        start.waitFor(10_000) { form.takeIf { "First name" in start.screenTexts(it) } }

        // The first name is required: the form stays on its first screen and says so.
        start.tap(form, "CONTINUE")
        assertTrue(start.screenTexts(form).containsAll(listOf("First name", "Enter your first name")))

        start.type(form, 0, "Ann")
        start.tap(form, "CONTINUE")
        // Filled in, it goes on to the form's next screen.
        assertTrue(start.screenTexts(form).toString(), "First name" !in start.screenTexts(form) && "Your details" in start.screenTexts(form))

        // The email: a member's is refused (the site's check); a new one is taken, and the account's screen follows.
        start.type(form, 0, "player@example.com")
        start.tap(form, "CONTINUE")
        val taken = "This email is already registered"
        assertTrue(start.screenTexts(form).toString(), start.waitFor(10_000) { taken.takeIf { it in start.screenTexts(form) } } != null)
        start.type(form, 0, "ann@example.com")
        start.tap(form, "CONTINUE")
        assertTrue(start.screenTexts(form).toString(), start.waitFor(10_000) { "Your account".takeIf { it in start.screenTexts(form) } } != null)
    }
}
