package com.velnedex.ballybet.casino.lobby.presentation.viewmodel.offers

import androidx.compose.runtime.mutableStateListOf
import app.data.model.SectionEntity
import app.data.model.SectionLayout
import app.home.MediaPlayerState
import app.offers.OffersEntity
import app.offers.OffersSize
import app.promotions.view.PromotionEntity
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LobbyUiStateManagerImplTest {

    private fun offer(url: String) = OffersEntity(url, "", OffersSize(1, 2), "lobby", "tile", "key")

    @Test
    fun removesTheOfferWithThatUrlFromThePromotionSectionsOfTheShownLobbyOnly() {
        val section = SectionEntity.PromotionsWrapperEntity(
            "Offers", "s1", "e1", "offers", SectionLayout.DefaultTile(true), 2,
            mutableStateListOf<PromotionEntity>(), mutableStateListOf(offer("/a"), offer("/b")),
        )
        val manager = LobbyUiStateManagerImpl()

        with(manager) { MutableStateFlow(MediaPlayerState.Main(mutableStateListOf(section), emptyList())).removeOffer("/a") }
        assertEquals(listOf(offer("/b")), section.offers.toList())

        with(manager) { MutableStateFlow<MediaPlayerState>(MediaPlayerState.Idle).removeOffer("/b") }
        assertEquals(listOf(offer("/b")), section.offers.toList())
    }
}
