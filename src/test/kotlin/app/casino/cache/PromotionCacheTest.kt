package app.casino.cache

import app.sdk.testSdk
import com.velnedex.ballybet.casino.contracts.storage.CasinoAPIStorageType
import com.velnedex.ballybet.casino.promotions.data.model.CasinoPromotion
import com.velnedex.ballybet.casino.promotions.data.model.CasinoPromotionCategory
import com.velnedex.ballybet.casino.promotions.data.model.CasinoPromotionsResponse
import com.velnedex.ballybet.casino.promotions.data.model.cache.CasinoPromotionCache
import com.velnedex.ballybet.casino.promotions.data.model.cache.PromotionCategoryCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import storage.StorageApi

@RunWith(RobolectricTestRunner::class)
class PromotionCacheTest {

    private class MemoryStorageApi : StorageApi {
        val values = mutableMapOf<String, Any?>()
        override fun save(key: String, value: Any?, type: CasinoAPIStorageType): Boolean {
            values[key] = value
            return true
        }
        override fun get(key: String, type: CasinoAPIStorageType): Any? = values[key]
        override fun contains(key: String, type: CasinoAPIStorageType): Boolean = key in values
        override fun remove(key: String) {
            values.remove(key)
        }
    }

    private val cache = PromotionCacheImpl(testSdk(storageApi = MemoryStorageApi()))
    private val writer = PromotionCacheWriter(cache)

    private val welcome = CasinoPromotion(
        "vip", "Welcome", "/welcome", "promos/scale-s%s/welcome.jpg", "promotions/welcome",
        "01/01/2026", "12/31/2026", listOf("android"),
    )

    @Test
    fun theResponseIsCachedInPlaceAndAnEmptyOrMissingOneKeepsTheEarlierCache() {
        assertFalse(cache.isPromotionCacheInitialised())

        writer.cachePromotions(
            CasinoPromotionsResponse(
                listOf(CasinoPromotionCategory("Casino", "promotions", listOf(welcome, null)), null)
            )
        )

        val cached = listOf(
            PromotionCategoryCache(
                "Casino", "promotions",
                listOf(
                    CasinoPromotionCache(
                        "vip", "Welcome", "/welcome", "promos/scale-s%s/welcome.jpg", "promotions/welcome",
                        "01/01/2026", "12/31/2026", listOf("android"),
                    ),
                    null,
                ),
            ),
            null,
        )
        assertTrue(cache.isPromotionCacheInitialised())
        assertEquals(cached, cache.getPromotions())

        writer.cachePromotions(CasinoPromotionsResponse(emptyList()))
        writer.cachePromotions(CasinoPromotionsResponse(null))
        assertEquals(cached, cache.getPromotions())
    }
}
