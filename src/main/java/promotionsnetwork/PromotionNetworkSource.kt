package promotionsnetwork

import app.network2.Get
import app.network2.Result2
import app.sdk.SdkServices
import bucket.UserBucket
import com.velnedex.ballybet.casino.promotions.data.model.CasinoPromotionsResponse

/** [PromotionNetworkApi] on the SDK's network client: `api/user_bucket` and `api/promotions`. */
class PromotionNetworkSource(
    private val sdk: SdkServices,
) : PromotionNetworkApi {
    @Suppress("UNCHECKED_CAST")
    override suspend fun fetchUserBucket(): Result2<UserBucket> =
        sdk.networkApi.getWithQueryDefaults(Get(), "api/user_bucket", UserBucket::class.java) as Result2<UserBucket>

    @Suppress("UNCHECKED_CAST")
    override suspend fun fetchPromotions(): Result2<CasinoPromotionsResponse> =
        sdk.networkApi.getWithQueryDefaults(Get(), "api/promotions", CasinoPromotionsResponse::class.java)
            as Result2<CasinoPromotionsResponse>
}
