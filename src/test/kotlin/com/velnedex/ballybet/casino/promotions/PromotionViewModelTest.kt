package com.velnedex.ballybet.casino.promotions

import android.os.Looper
import app.dalnorio.timer.OffersUseCase
import app.launch.LaunchState
import app.offers.OffersEntityList
import app.promotions.view.PromotionsResponseEntity
import app.sdk.fakeApi
import app.sdk.testSdk
import com.velnedex.ballybet.casino.offers.domain.exception.OfferException
import com.velnedex.ballybet.casino.promotions.presentation.viewmodel.PromotionViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import login.LoggedInUseCase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import promotionsusecase.GetPromotionUseCase2

@RunWith(RobolectricTestRunner::class)
class PromotionViewModelTest {

    @Test
    fun whenTheOffersFailThePromotionsStillShowWithNoOffers() {
        val promotions = PromotionsResponseEntity(emptyList())
        val loggedIn = MutableStateFlow(true)
        var offerCalls = 0
        val viewModel = PromotionViewModel(
            object : GetPromotionUseCase2 {
                override suspend fun getPromotion() = promotions
            },
            object : LoggedInUseCase {
                override fun invoke() = loggedIn
            },
            object : OffersUseCase {
                override suspend fun getOffers(): OffersEntityList {
                    offerCalls++
                    throw OfferException("offers are down")
                }
            },
            testSdk(),
            fakeApi(),
            fakeApi(),
        )
        shadowOf(Looper.getMainLooper()).idle()
        viewModel.offerUrlState.value = LaunchState.NONE

        // The reload for the login change still reads the logged-in state, so it asks for offers.
        loggedIn.value = false
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, offerCalls)
        assertEquals(LaunchState.LaunchMain(promotions, OffersEntityList(emptyList())), viewModel.offerUrlState.value)
    }
}
