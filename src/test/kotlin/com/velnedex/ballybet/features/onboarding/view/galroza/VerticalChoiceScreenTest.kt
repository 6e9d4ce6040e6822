package com.velnedex.ballybet.features.onboarding.view.galroza

import app.storage2.VerticalTypeProvider
import com.velnedex.ballybet.core.navigation.models.VerticalType
import com.velnedex.ballybet.features.geolocation.presentation.view.StateSelectorActivity
import com.velnedex.ballybet.ui.features.sports.view.SportsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import standin.BackendStandIn
import start.StartedApp

/**
 * The vertical choice: a new user (the site turns navigation and partner apps on) picks New Jersey, then Sports, and
 * the app starts again in sports.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VerticalChoiceScreenTest {
    private val backend = BackendStandIn()

    @After
    fun stop() = backend.close()

    @Test
    fun aNewUserPicksNewJerseyThenSportsAndLandsInSports() {
        val start = StartedApp(backend)
        // A new user: no state or vertical chosen yet.
        val storage = start.component.keyValueStorageProvider.get()
        storage.remove("geo_state_selected")
        storage.remove("vertical")
        val states = start.launch { it is StateSelectorActivity }
        start.tap(states, "NEW JERSEY")
        val choice = start.launch(start.followFrom(states) { false }) { it is GalroZaActivity }

        start.tap(choice, "SPORTS")

        assertTrue(start.launch(start.followFrom(choice) { false }) { it is SportsActivity } is SportsActivity)
        assertEquals(VerticalType.SPORTS, VerticalTypeProvider(storage, storage, start.component.sdkProvider.get()).getVertical())
    }
}
