package promotionsrepository

import app.data.model.Result2
import app.promotions.view.PromotionsResponseEntity

/**
 * Loads the promotions of the user's bucket, from the cache or the backend.
 */
interface PromotionRepositoryApi {
    suspend fun getPromotionList(): Result2<PromotionsResponseEntity?>
}
