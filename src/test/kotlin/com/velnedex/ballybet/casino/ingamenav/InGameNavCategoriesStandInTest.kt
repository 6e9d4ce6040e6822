package com.velnedex.ballybet.casino.ingamenav

import android.os.Looper
import app.di.AppComponent
import app.features2.FeatureFlags
import app.firebase.FirebaseCdnUrls
import com.velnedex.ballybet.application.MainApplication
import com.velnedex.ballybet.config.AppFeatures
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.BackendStandIn

/** The in-game menu's categories as the app's component builds its use case, from the backend stand-in's lobby. */
@RunWith(RobolectricTestRunner::class)
class InGameNavCategoriesStandInTest {
    private val backend = BackendStandIn().also { System.setProperty("firebase.remoteconfig.url", it.remoteConfigUrl) }
    private val app = (RuntimeEnvironment.getApplication() as MainApplication).generatedComponent() as AppComponent
    private val appConfig = with(FeatureFlags) { app.sdkProvider.get().loadAppConfig() }

    @After
    fun stop() {
        app.sdkProvider.get().setFeatureEnabled(appConfig, AppFeatures.LOBBY_PERSONALISATION, false)
        System.clearProperty("firebase.remoteconfig.url")
        backend.close()
    }

    @Test
    fun withLobbyPersonalisationTheMenuListsTheBackendsNativeCategories() = runBlocking {
        app.keyValueStorageProvider.get().put(backend.environment, "environment")
        app.sdkProvider.get().setFeatureEnabled(appConfig, AppFeatures.LOBBY_PERSONALISATION, true)
        // The lobby's paths go to the CDN that Remote Config names (the stand-in).
        val cdn = app.firebaseCdnProvider.get().getCdnUrls()
        val deadline = System.currentTimeMillis() + 5_000
        while (cdn.value == FirebaseCdnUrls() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        val categories = app.inGameNavCategoryUseCaseProvider.get().getCategoryList()

        assertEquals(listOf("featured" to "Featured", "table" to "Table", "bingo" to "Bingo"), categories.map { it.id to it.title })
    }
}
