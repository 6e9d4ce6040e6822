package com.velnedex.ballybet.casino.offers

import app.data.model.Result2
import app.offers.OffersEntityList
import app.promotions.view.PromotionsResponseEntity
import com.velnedex.ballybet.casino.offers.domain.exception.OfferException
import com.velnedex.ballybet.casino.offers.domain.usecase.GetOffersUseCase
import com.velnedex.ballybet.casino.promotions.domain.exception.PromotionException
import com.velnedex.ballybet.casino.promotions.domain.usecase.GetPromotionUseCase
import java.io.IOException
import kotlinx.coroutines.runBlocking
import offersource.OffersDataSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import promotionsrepository.PromotionRepositoryApi

@RunWith(RobolectricTestRunner::class)
class OffersAndPromotionsUseCaseTest {
    private fun offers(result: Result2<OffersEntityList?>) = GetOffersUseCase(object : OffersDataSource {
        override suspend fun fetchOffers() = result
    })

    private fun promotions(result: Result2<PromotionsResponseEntity?>) = GetPromotionUseCase(object : PromotionRepositoryApi {
        override suspend fun getPromotionList() = result
    })

    @Test
    fun successfulLoadsGiveTheirData() = runBlocking {
        val list = OffersEntityList(emptyList())
        val response = PromotionsResponseEntity(emptyList())
        assertEquals(list, offers(Result2.Success(list)).getOffers())
        assertEquals(response, promotions(Result2.Success(response)).getPromotion())
    }

    @Test
    fun missingDataAndFailuresThrowTheFeatureException() {
        val noOffers = assertThrows(OfferException::class.java) { runBlocking { offers(Result2.Success(null)).getOffers() } }
        assertEquals("Offer data is null", noOffers.message)
        val failedOffers = assertThrows(OfferException::class.java) { runBlocking { offers(Result2.Fail(IOException("offline"))).getOffers() } }
        assertEquals("offline", failedOffers.message)
        assertThrows(PromotionException::class.java) { runBlocking { promotions(Result2.Success(null)).getPromotion() } }
        val failedPromotions = assertThrows(PromotionException::class.java) { runBlocking { promotions(Result2.Fail(IOException("down"))).getPromotion() } }
        assertEquals("down", failedPromotions.message)
    }
}
