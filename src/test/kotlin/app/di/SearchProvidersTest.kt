package app.di

import android.os.Looper
import com.velnedex.ballybet.application.MainApplication
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.BackendStandIn

/** The casino's game search as the app's component builds it, over the lobby's games from the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class SearchProvidersTest {
    private val backend = BackendStandIn()

    @After
    fun stop() {
        System.clearProperty("firebase.remoteconfig.url")
        backend.close()
    }

    @Test
    fun theSearchFindsALobbyGameOnceItsSectionIsCachedAndNothingForAnotherQuery() {
        val app = RuntimeEnvironment.getApplication() as MainApplication
        val component = app.generatedComponent() as AppComponent
        component.keyValueStorageProvider.get().put(backend.environment, "environment")
        // The lobby's API paths resolve against the Remote Config CDN (the stand-in).
        System.setProperty("firebase.remoteconfig.url", backend.remoteConfigUrl)
        val cdn = component.firebaseCdnProvider.get().getCdnUrls()
        val end = System.currentTimeMillis() + 10_000
        while (!cdn.value.isValid() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        val search = component.searchUseCaseProvider.get()

        runBlocking {
            // Nothing is cached before the lobby shows a section.
            assertEquals(emptyList<Any>(), search.searchGames("gold-blackjackGold Blackjack"))

            component.lobbySectionManagerProvider.get().provideSections("table")
            // The lobby cache keeps a game when the query holds its name and title joined.
            val found = search.searchGames("gold-blackjackGold Blackjack")
            assertEquals(listOf("gold-blackjack" to "Gold Blackjack"), found.map { it.name to it.title })
            assertEquals(emptyList<Any>(), search.searchGames("rainbow-richesRainbow Riches"))
        }
    }
}
