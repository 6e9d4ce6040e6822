/*
 * Holds one hero banner section, a list of reward sections, the promotions response and the offers
 * list together.
 */
package vault.section

import app.offers.OffersEntityList
import app.promotions.view.PromotionsResponseEntity
import app.data.model.SectionEntity

data class VaultSectionEntity(
    val heroBanner: SectionEntity,
    val dfgRewards: List<SectionEntity>,
    val promotions: PromotionsResponseEntity,
    val offers: OffersEntityList,
)
