/*
 * Converts a promotions API response into cache models field by field and hands the result to a
 * PromotionCache in a single savePromotions call.
 */
package app.casino.cache

import com.velnedex.ballybet.casino.promotions.data.model.CasinoPromotionCategory
import com.velnedex.ballybet.casino.promotions.data.model.CasinoPromotionsResponse
import com.velnedex.ballybet.casino.promotions.data.model.cache.CasinoPromotionCache
import com.velnedex.ballybet.casino.promotions.data.model.cache.PromotionCategoryCache

class PromotionCacheWriter(private val cacheApi: PromotionCache) : PromotionCacheUpdater {
    override fun cachePromotions(promotionList: CasinoPromotionsResponse) {
        val apiCategories: List<CasinoPromotionCategory?>? = promotionList.categories
        // Null entries stay null at every level. A null category becomes a null list item, null
        // promotions give a null promotion list, and a null category list passes null to
        // savePromotions. For example, [c1 with promotions [p, null], null] becomes
        // [PromotionCategoryCache(c1.title, c1.type, [copy of p, null]), null].
        val cacheCategories: ArrayList<PromotionCategoryCache?>? = apiCategories?.let { categoryList ->
            ArrayList(categoryList.map { category ->
                category?.let {
                    val cachedPromotions: ArrayList<CasinoPromotionCache?>? =
                        category.promotions?.let { promotionList ->
                            ArrayList(promotionList.map  { promotion ->
                                promotion?.let {
                                    // Copies the eight listed fields one by one, so a field added
                                    // to the API promotion is not cached unless it is also added
                                    // here.
                                    CasinoPromotionCache(
                                        bucket = it.bucket,
                                        title = it.title,
                                        path = it.path,
                                        imagePattern = it.imagePattern,
                                        url = it.url,
                                        startDate = it.startDate,
                                        endDate = it.endDate,
                                        devices = it.devices
                                    )
                                }
                            })
                        }
                    PromotionCategoryCache(
                        category.title,
                        category.type,
                        cachedPromotions
                    )
                }
            })
        }
        // With PromotionCacheImpl, a null or empty result leaves the stored promotions unchanged.
        cacheApi.savePromotions(cacheCategories)
    }
}
