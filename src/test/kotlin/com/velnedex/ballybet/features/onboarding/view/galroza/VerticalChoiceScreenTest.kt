package com.velnedex.ballybet.features.onboarding.view.galroza

import app.features2.FeatureFlags.loadAppConfig
import app.storage2.VerticalTypeProvider
import com.velnedex.ballybet.config.AppFeatures
import com.velnedex.ballybet.core.navigation.models.VerticalType
import com.velnedex.ballybet.features.geolocation.presentation.view.StateSelectorActivity
import com.velnedex.ballybet.ui.features.launcher.LauncherActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import standin.BackendStandIn
import start.StartedApp

/** The vertical choice: a new user (navigation and partner apps on) picks a state, then Casino, and the app starts again in it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VerticalChoiceScreenTest {
    private val backend = BackendStandIn()

    @After
    fun stop() = backend.close()

    @Test
    fun aNewUserPicksCasinoAndTheAppRestartsInTheCasino() {
        val start = StartedApp(backend)
        // A new user: no state or vertical chosen yet.
        val storage = start.component.keyValueStorageProvider.get()
        storage.remove("geo_state_selected")
        storage.remove("vertical")
        val sdk = start.component.sdkProvider.get()
        sdk.setFeatureEnabled(sdk.loadAppConfig(), AppFeatures.NAVIGATION, true)
        sdk.setFeatureEnabled(sdk.loadAppConfig(), AppFeatures.PARTNER_APP, true)
        val states = start.launch { it is StateSelectorActivity }
        start.tap(states, "NEW JERSEY")
        val choice = start.launch(start.followFrom(states) { false }) { it is GalroZaActivity }

        start.tap(choice, "CASINO")

        assertEquals(LauncherActivity::class.java.name, start.followFrom(choice) { false }?.component?.className)
        assertEquals(VerticalType.CASINO, VerticalTypeProvider(storage, storage, sdk).getVertical())
    }
}
