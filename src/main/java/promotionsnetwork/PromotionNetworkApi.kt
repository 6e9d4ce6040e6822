package promotionsnetwork

import app.network2.Result2
import bucket.UserBucket
import com.velnedex.ballybet.casino.promotions.data.model.CasinoPromotionsResponse

/**
 * The promotions' backend: the member's user bucket, which picks the promotions meant for them,
 * and the promotions with their categories.
 */
interface PromotionNetworkApi {
    suspend fun fetchUserBucket(): Result2<UserBucket>

    suspend fun fetchPromotions(): Result2<CasinoPromotionsResponse>
}
