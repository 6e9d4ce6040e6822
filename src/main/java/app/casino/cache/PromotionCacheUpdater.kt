/*
 * Contract for turning a promotions API response into cached promotions.
 */
package app.casino.cache

import com.velnedex.ballybet.casino.promotions.data.model.CasinoPromotionsResponse

interface PromotionCacheUpdater {
    fun cachePromotions(promotionList: CasinoPromotionsResponse)
}
