package com.velnedex.ballybet.casino.vault.domain.provider

import app.dalnorio.timer.OffersUseCase
import app.data.model.Result2
import app.data.model.SectionEntity
import app.data.model.SectionLayout
import app.offers.OffersEntityList
import app.promotions.view.PromotionsResponseEntity
import com.velnedex.ballybet.casino.offers.domain.exception.OfferException
import com.velnedex.ballybet.casino.promotions.domain.exception.PromotionException
import com.velnedex.ballybet.casino.vault.domain.usecase.GetDfgRewardsUseCase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import promotionsusecase.GetPromotionUseCase2
import vaultdomain.DfgRewardsDataSource

@RunWith(RobolectricTestRunner::class)
class VaultSectionEntityTest {
    private val banner = SectionEntity.BannerEntity(null, "hero", null, null, SectionLayout.Banner(true, className = "hero"), 1, null, "img")
    private val reward = SectionEntity.BannerEntity(null, "reward", null, null, SectionLayout.Banner(true, className = "r"), 1, null, "r")

    private fun rewards(result: Result2<List<SectionEntity>>) = GetDfgRewardsUseCase(object : DfgRewardsDataSource {
        override suspend fun getVaultHeroBanner(): SectionEntity = banner
        override suspend fun getDfgRewardsForVault() = result
    })

    private fun helper(rewards: Result2<List<SectionEntity>>, promotions: () -> PromotionsResponseEntity, offers: () -> OffersEntityList) =
        VaultSectionProviderHelper(
            rewards(rewards),
            object : GetPromotionUseCase2 { override suspend fun getPromotion() = promotions() },
            object : OffersUseCase { override suspend fun getOffers() = offers() },
        ) { banner }

    @Test
    fun buildsTheVaultFromItsFourSources() = runBlocking {
        val promotions = PromotionsResponseEntity(emptyList())
        val offers = OffersEntityList(emptyList())
        val entity = helper(Result2.Success(listOf(reward)), { promotions }, { offers }).getVaultSectionEntity()
        assertSame(banner, entity.heroBanner)
        assertEquals(listOf(reward), entity.dfgRewards)
        assertSame(promotions, entity.promotions)
        assertSame(offers, entity.offers)
    }

    @Test
    fun failedSourcesFallBackToEmptyContent() = runBlocking {
        val entity = helper(
            Result2.Fail(RuntimeException("down")),
            { throw PromotionException("no promotions") },
            { throw OfferException("no offers") },
        ).getVaultSectionEntity()
        assertEquals(emptyList<SectionEntity>(), entity.dfgRewards)
        assertEquals(PromotionsResponseEntity(null), entity.promotions)
        assertEquals(OffersEntityList(), entity.offers)
    }

    @Test(expected = IllegalStateException::class)
    fun otherOfferErrorsAreNotSwallowed() {
        runBlocking {
            helper(Result2.Success(emptyList()), { PromotionsResponseEntity(null) }, { throw IllegalStateException("bug") })
                .getVaultSectionEntity()
        }
    }
}
