/*
 * Contract for storing and reading cached promotion categories, and for checking whether any were
 * stored.
 */
package app.casino.cache

import com.velnedex.ballybet.casino.promotions.data.model.cache.PromotionCategoryCache

interface PromotionCache {
    fun getPromotions(): List<PromotionCategoryCache?>?
    fun savePromotions(promotions: ArrayList<PromotionCategoryCache?>?)
    fun isPromotionCacheInitialised(): Boolean
}
