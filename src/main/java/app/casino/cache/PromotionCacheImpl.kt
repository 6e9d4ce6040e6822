/*
 * Stores promotion categories in SDK storage under a single key and reads them back from the
 * in-memory tier.
 */
package app.casino.cache

import com.velnedex.ballybet.casino.contracts.storage.CasinoAPIStorageType
import com.velnedex.ballybet.casino.promotions.data.model.cache.PromotionCategoryCache
import app.sdk.SdkServices

class PromotionCacheImpl(private val sdk: SdkServices) : PromotionCache {

    companion object {
        private const val PROMOTION_KEY = "PROMOTION_KEY"
    }

    override fun getPromotions(): List<PromotionCategoryCache?>? {
        return sdk.storageApi.get(key = PROMOTION_KEY, type = CasinoAPIStorageType.MEMORY) as List<PromotionCategoryCache?>?
    }

    /**
     * Null or empty input is ignored. Earlier promotions therefore stay in place, and if none were
     * ever saved, isPromotionCacheInitialised stays false.
     */
    override fun savePromotions(promotions: ArrayList<PromotionCategoryCache?>?) {
        promotions?.let {
            if (it.isNotEmpty()) sdk.storageApi.save(
                key = PROMOTION_KEY,
                value = it
            )
        }
    }

    override fun isPromotionCacheInitialised(): Boolean {
        return sdk.storageApi.get(key = PROMOTION_KEY, type = CasinoAPIStorageType.MEMORY) != null
    }
}
