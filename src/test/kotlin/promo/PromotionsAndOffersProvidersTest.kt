package promo

import app.di.AppComponent
import com.velnedex.ballybet.application.MainApplication
import kotlinx.coroutines.runBlocking
import android.os.Looper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.BackendStandIn

/** The promotions and offers use cases as the app's component builds them, read from the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class PromotionsAndOffersProvidersTest {
    private val backend = BackendStandIn()

    @After
    fun stop() {
        backend.close()
        System.clearProperty("firebase.remoteconfig.url")
    }

    @Test
    fun promotionsKeepTheOnesForEveryBucket_offersComeFromTheMessageBoard() = runBlocking {
        val component = (RuntimeEnvironment.getApplication() as MainApplication).generatedComponent() as AppComponent
        component.keyValueStorageProvider.get().put(backend.environment, "environment")
        // The API's environment-agnostic address is Remote Config's CDN address (the stand-in's server gives this one).
        System.setProperty("firebase.remoteconfig.url", backend.remoteConfigUrl)
        val deadline = System.currentTimeMillis() + 10_000
        while (component.environmentProvider.get().getFirebaseBaseUrl() != backend.baseUrl && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        // No user bucket from the backend: only the promotion without a bucket stays; the second read is the cache's.
        repeat(2) {
            val categories = component.promotionUseCaseProvider.get().getPromotion().categories.orEmpty()
            assertEquals(listOf("Promotions" to listOf("Welcome bonus")), categories.map { it!!.title to it.promotions!!.map { p -> p.title } })
            assertTrue(categories[0]!!.promotions!![0].url.endsWith("promotions/welcome-bonus"))
        }

        val offer = component.offersUseCaseProvider.get().getOffers().offerEntityList!!.single()
        assertEquals(listOf("Reward", "Spin_Win", "spin-1"), listOf(offer.originType, offer.originName, offer.messageKey))
        assertTrue(offer.url, offer.url.contains("/api/content/reward/spin-win/banner/index.html?data="))
    }
}
