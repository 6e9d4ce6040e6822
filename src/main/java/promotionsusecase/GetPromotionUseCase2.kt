package promotionsusecase

import app.promotions.view.PromotionsResponseEntity

/**
 * Gives the promotions, or throws PromotionException when they can't be had.
 */
interface GetPromotionUseCase2 {
    suspend fun getPromotion(): PromotionsResponseEntity
}
