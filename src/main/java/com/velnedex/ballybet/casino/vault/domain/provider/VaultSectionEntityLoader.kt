/*
 * Loads the four parts of a vault section concurrently within one coroutineScope, then assembles
 * them into a VaultSectionEntity once all have finished.
 */
package com.velnedex.ballybet.casino.vault.domain.provider

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import vault.section.VaultSectionEntity

suspend fun VaultSectionProviderHelper.getVaultSectionEntity() = coroutineScope {
    val vaultHeroBanner = async { vaultHeroBannerCreator() }
    val dfgRewards = async { getDfgRewardsUseCase.getDfgRewards() }
    val promotions = async { fetchPromotions() }
    val offers = async { fetchOffers() }

    // A failure in any load cancels the others and is rethrown from this function.
    VaultSectionEntity(
        heroBanner = vaultHeroBanner.await(),
        dfgRewards = dfgRewards.await(),
        promotions = promotions.await(),
        offers = offers.await(),
    )
}
