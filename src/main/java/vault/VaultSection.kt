/*
 * Groups heroBanner, a dfgRewards list, promotions, offers and an auto-scroll flag into one value
 * with read-only properties, compared field by field in the way a data class would be.
 */
package vault

import app.offers.OffersEntityList
import app.promotions.view.PromotionsResponseEntity
import app.data.model.SectionEntity

class VaultSection(
    val heroBanner: SectionEntity,
    val dfgRewards: List<SectionEntity>,
    val promotions: PromotionsResponseEntity,
    val offers: OffersEntityList,
    val isAutoScrollFeatureEnabled : Boolean,
) {
    /**
     * Equality covers every constructor field, so a change in any one of them, even just the flag,
     * makes two sections unequal; hashCode combines the same fields in the same order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VaultSection) return false
        if (heroBanner != other.heroBanner) return false
        if (dfgRewards != other.dfgRewards) return false
        if (promotions != other.promotions) return false
        if (offers != other.offers) return false
        if (isAutoScrollFeatureEnabled != other.isAutoScrollFeatureEnabled) return false
        return true
    }

    override fun hashCode(): Int {
        var result = heroBanner.hashCode()
        result = 31 * result + dfgRewards.hashCode()
        result = 31 * result + promotions.hashCode()
        result = 31 * result + offers.hashCode()
        result = 31 * result + isAutoScrollFeatureEnabled.hashCode()
        return result
    }

    /**
     * The printed label is VaultUiModel rather than the class name, so log output shows that name
     * for these objects.
     */
    override fun toString(): String {
        return "VaultUiModel(heroBanner=$heroBanner," +
                " dfgRewards=$dfgRewards, promotions=$promotions, offers=$offers," +
                " isAutoScrollFeatureEnabled=$isAutoScrollFeatureEnabled)"
    }
}
