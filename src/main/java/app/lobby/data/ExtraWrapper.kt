/*
 * Bundles everything a lobby view needs at once: image offer items, layout buckets per banner
 * kind, DFG configuration, suggested games, promotions, offers and jackpot extras.
 */
package app.lobby.data

import app.dfg.DfgConfiguration
import app.offers.OffersEntity
import app.promotions.view.PromotionEntity
import com.velnedex.ballybet.casino.lobby.data.model.cache.CasinoGameCache
import jackpot.BalanceRequest
import jackpot.JackpotExtrasInfo
import java.util.Locale

/**
 * Only imageBuckets and bucket must be given; other buckets fall back to Bucket(), lists to empty,
 * and userBucket, jackpotExtras and locale to null.
 */
data class ExtraWrapper(
    val imageBuckets: List<OfferItem>,
    val bucket: Bucket,
    val largeBannerBucket: Bucket = Bucket(),
    val videoBuckets: List<Bucket> = emptyList(),
    val dfgBucket: Bucket = Bucket(),
    val slideBannerBucket: Bucket = Bucket(),
    val dfgConfiguration: List<DfgConfiguration> = emptyList(),
    val suggestedGames: List<CasinoGameCache> = emptyList(),
    val promotions: List<PromotionEntity> = emptyList(),
    val offers: List<OffersEntity> = emptyList(),
    val userBucket: String? = null,
    val jackpotExtras: HashMap<BalanceRequest, JackpotExtrasInfo>? = null,
    val locale: Locale? = null
)
