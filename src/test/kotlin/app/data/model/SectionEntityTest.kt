package app.data.model

import androidx.compose.runtime.mutableStateListOf
import app.offers.OffersEntity
import app.offers.OffersSize
import app.promotions.view.PromotionEntity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SectionEntityTest {

    private fun game() = GameEntity.CasinoGameEntity(title = "Game", isVisible = true, isVisibleInSearch = true)

    private fun games(layout: SectionLayout, vararg items: GameEntity) = SectionEntity.GamesWrapperEntity(
        title = "Top", sectionId = "s1", entryId = "e1", name = "top", layout = layout, columns = 2,
        games = mutableStateListOf(*items),
    )

    @Test
    fun gamesSectionShowsOnlyWithVisibleLayoutAndGames() {
        assertTrue(games(SectionLayout.DefaultTile(isVisible = true), game()).isVisible)
        assertFalse(games(SectionLayout.DefaultTile(isVisible = false), game()).isVisible)
        assertFalse(games(SectionLayout.EmptySection(isVisible = true), game()).isVisible)
        assertFalse(games(SectionLayout.DefaultTile(isVisible = true)).isVisible)
    }

    @Test
    fun gamesSectionFollowsItsLiveGameList() {
        val section = games(SectionLayout.DefaultTile(isVisible = true))
        section.games.add(game())
        assertTrue(section.isVisible)
        section.games.clear()
        assertFalse(section.isVisible)
    }

    @Test
    fun promotionsSectionWithOnlyOffersStaysHidden() {
        val section = SectionEntity.PromotionsWrapperEntity(
            title = "Promos", sectionId = "s2", entryId = "e2", name = "promos",
            layout = SectionLayout.DefaultTile(isVisible = true), columns = 1,
            promotions = mutableStateListOf<PromotionEntity>(),
            offers = mutableStateListOf(OffersEntity("u", "h", OffersSize(1, 1), "o", "t", "k")),
        )
        assertFalse(section.isVisible)
    }
}
