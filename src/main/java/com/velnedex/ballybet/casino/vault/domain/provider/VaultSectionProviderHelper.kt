/*
 * Groups the vault section's dependencies and wraps offers and promotions loading so that each
 * one's domain exception turns into an empty result. The DFG rewards use case and the hero banner
 * data source are public properties, so callers use them directly.
 */
package com.velnedex.ballybet.casino.vault.domain.provider

import app.offers.OffersEntityList
import app.promotions.view.PromotionsResponseEntity
import vaultbanner.VaultHeroBannerDataSource
import com.velnedex.ballybet.casino.offers.domain.exception.OfferException
import com.velnedex.ballybet.casino.promotions.domain.exception.PromotionException
import app.dalnorio.timer.OffersUseCase
import vaultusecase.DfgRewardsUseCase
import promotionsusecase.GetPromotionUseCase2

class VaultSectionProviderHelper(
    val getDfgRewardsUseCase: DfgRewardsUseCase,
    private val getPromotionUseCase: GetPromotionUseCase2,
    private val getOffersUseCase: OffersUseCase,
    val vaultHeroBannerCreator: VaultHeroBannerDataSource
) {

    // An offers failure yields an empty result instead of propagating
    suspend fun fetchOffers() = try {
        getOffersUseCase.getOffers()
    } catch (_: OfferException) {
        // Only OfferException is caught, so any other exception from getOffers still reaches the
        // caller.
        OffersEntityList()
    }

    // A promotions failure yields an empty result instead of propagating
    suspend fun fetchPromotions() = try {
        getPromotionUseCase.getPromotion()

    } catch (_: PromotionException) {
        // Built with null as its only argument, and other exception types are not caught here.
        PromotionsResponseEntity(null)
    }


}
