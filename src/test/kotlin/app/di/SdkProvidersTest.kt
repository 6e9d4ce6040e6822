package app.di

import app.network2.ApiSuccess
import app.network2.Get
import com.velnedex.ballybet.application.MainApplication
import com.velnedex.ballybet.casino.lobby.data.model.CasinoGameSection
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.BackendStandIn

/** The SDK's API service as the app's component builds it, reading the lobby from the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class SdkProvidersTest {
    private val backend = BackendStandIn()

    @After
    fun stop() = backend.close()

    @Test
    fun theComponentsApiServiceReadsTheLobbyFromTheStoredEnvironment() = runBlocking {
        val app = RuntimeEnvironment.getApplication() as MainApplication
        val component = app.generatedComponent() as AppComponent
        component.keyValueStorageProvider.get().put(backend.environment, "environment")
        val apiUrl = component.environmentProvider.get().getApiUrl()

        val lobby = component.apiServiceProvider.get().request(
            Get(), "${apiUrl}api/gm/sections/categories/rewards/platforms/mobile", emptyMap(),
            Array<CasinoGameSection>::class.java,
        )
        assertEquals(200, lobby.code)
        val sections = (lobby.response as ApiSuccess<*>).body as Array<*>
        assertEquals(listOf("featured", "table"), sections.map { (it as CasinoGameSection).sectionId })
    }
}
