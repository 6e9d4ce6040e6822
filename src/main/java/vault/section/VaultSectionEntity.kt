package vault.section

import app.offers.OffersEntityList
import app.promotions.view.PromotionsResponseEntity
import com.velnedex.ballybet.casino.lobby.domain.entity.CasinoGameSectionEntity

/**
 * Groups the hero banner, rewards sections, promotions and offers shown together in one vault
 * screen.
 */
data class VaultSectionEntity(
    val heroBanner: CasinoGameSectionEntity,
    val dfgRewards: List<CasinoGameSectionEntity>,
    val promotions: PromotionsResponseEntity,
    val offers: OffersEntityList,
)
