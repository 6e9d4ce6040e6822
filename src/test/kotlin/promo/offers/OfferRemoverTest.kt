package promo.offers

import app.launch.LaunchState
import app.offers.OffersEntity
import app.offers.OffersEntityList
import app.offers.OffersSize
import app.promotions.view.PromotionsResponseEntity
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OfferRemoverTest {
    private fun offer(url: String) = OffersEntity(url, "", OffersSize(100, 2), "origin", "type", "key")
    private val promotions = PromotionsResponseEntity(emptyList())

    private fun MutableStateFlow<LaunchState>.remove(url: String) = with(OfferRemover()) { removeOffer(url) }

    @Test
    fun removesEveryOfferWithTheUrlAndKeepsThePromotions() {
        val state = MutableStateFlow<LaunchState>(
            LaunchState.LaunchMain(promotions, OffersEntityList(listOf(offer("a"), offer("b"), offer("a"))))
        )
        state.remove("a")
        assertEquals(LaunchState.LaunchMain(promotions, OffersEntityList(listOf(offer("b")))), state.value)
    }

    @Test
    fun missingOffersAndOtherStatesStayAsTheyAre() {
        val noOffers = MutableStateFlow<LaunchState>(LaunchState.LaunchMain(promotions, null))
        noOffers.remove("a")
        assertNull((noOffers.value as LaunchState.LaunchMain).dataOffer)
        val none = MutableStateFlow<LaunchState>(LaunchState.NONE)
        none.remove("a")
        assertEquals(LaunchState.NONE, none.value)
    }
}
