package app.casino.mapper

import app.config5.SessionApi
import app.data.model.GameEntity
import app.data.model.SectionEntity
import app.data.model.SectionLayout
import app.lobby.data.Bucket
import app.lobby.data.ExtraWrapper
import app.sdk.fakeApi
import app.sdk.testSdk
import app.util2.FeatureGate
import app.util2.TimeHelper
import com.velnedex.ballybet.casino.lobby.data.model.cache.CasinoGameCache
import com.velnedex.ballybet.casino.lobby.data.model.cache.CasinoGameLayoutCache
import com.velnedex.ballybet.casino.lobby.data.model.cache.CasinoGameSectionCache
import com.velnedex.ballybet.casino.lobby.data.model.cache.VisibilityCache
import com.velnedex.ballybet.casino.lobby.data.model.cache.WebComponentDataCache
import com.velnedex.ballybet.casino.shared.data.mapper.ImageMapper
import config.CasinoConfigApi
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules by which the lobby's sections become section entities. */
@RunWith(RobolectricTestRunner::class)
class GameSectionMapperTest {
    private val loggedIn = MutableStateFlow(false)

    private fun mapper(maintenance: Boolean = false, webComponents: Boolean = false): GameSectionMapper {
        val config = fakeApi<CasinoConfigApi>(
            "getMaintenanceModeEnabled" to maintenance, "isWebComponentEnabled" to webComponents,
            "isProgressiveDfgEnabled" to false, "appConfigurationName" to "ballybet",
        )
        val sdk = testSdk(configurationApi = config, sessionApi = fakeApi<SessionApi>("observeIsLoggedIn" to loggedIn))
        val imageMapper = ImageMapper("https://cdn.test/", 2)
        return GameSectionMapper(imageMapper, FeatureGate(sdk), TimeHelper(), app.resources.util.GameSectionMapper(), config)
    }

    private val extra = ExtraWrapper(emptyList(), Bucket(smallHeight = 120, columns = 3))

    private fun game(name: String, loggedOutImage: String? = "$name-out.png", webComponent: WebComponentDataCache? = null) =
        CasinoGameCache(
            name, null, name, "s", name, null, null, "https://games.test/$name", null, null, "$name.png", null,
            webComponent, null, null, 0, null, null, loggedOutImage, null,
        )

    private fun section(id: String, games: List<CasinoGameCache>, show: VisibilityCache? = VisibilityCache(true, true)) =
        CasinoGameSectionCache(title = id.uppercase(), sectionId = id, entryId = "e-$id", name = id, games = games,
            layout = show?.let { CasinoGameLayoutCache(show = it) })

    private fun map(mapper: GameSectionMapper, vararg sections: CasinoGameSectionCache) =
        mapper.fromCache(arrayOf(*sections), extra).entity

    @Test
    fun sectionsShowByTheLoginStateAndHiddenGamesAreDroppedDuringMaintenance() {
        val sections = arrayOf(
            section("all", listOf(game("a"))),
            section("members", listOf(game("b")), VisibilityCache(loggedIn = true, loggedOut = false)),
            section("nolayout", listOf(game("c")), show = null),
        )
        assertEquals(listOf("all"), map(mapper(), *sections).map { it.sectionId })
        loggedIn.value = true
        assertEquals(listOf("all", "members"), map(mapper(), *sections).map { it.sectionId })

        // In maintenance, a visitor sees only games that have a logged-out image; a section left
        // with no games is hidden.
        loggedIn.value = false
        val mapped = map(mapper(maintenance = true), section("all", listOf(game("a"), game("d", loggedOutImage = null))),
            section("none", listOf(game("e", loggedOutImage = null))))
        assertEquals(listOf("all"), mapped.map { it.sectionId })
        assertEquals(listOf("a"), (mapped.single() as SectionEntity.GamesWrapperEntity).games.map { it.name })
    }

    @Test
    fun aLongGameListIsSplitAndWebComponentGamesMakeABingoSectionOnlyWithTheFeature() {
        val long = map(mapper(), section("slots", (1..70).map { game("g$it") }))
        assertEquals(listOf("slots0", "slots1", "slots2"), long.map { it.sectionId })
        assertEquals(listOf(32, 32, 6), long.map { (it as SectionEntity.GamesWrapperEntity).games.size })
        assertEquals(listOf("SLOTS", null, null), long.map { it.title })
        assertTrue(long.all { it.layout is SectionLayout.DefaultTile && it.columns == 3 })

        val room = game("room", webComponent = WebComponentDataCache("bingo", "lobby", hashMapOf("covercolor" to "rgb(1,2,3)", "stream" to "stream-7")))
        val bingo = map(mapper(webComponents = true), section("bingo", listOf(room))).single()
        val bingoGame = (bingo as SectionEntity.BingoGamesWrapperEntity).games.single() as GameEntity.BingoGameEntity
        assertEquals("stream-7", bingoGame.bingoInformation.bingoStreamId)
        assertEquals("rgb(1,2,3)", bingoGame.bingoInformation.backgroundColor)

        val plain = map(mapper(webComponents = false), section("bingo", listOf(room))).single()
        assertTrue((plain as SectionEntity.GamesWrapperEntity).games.single() is GameEntity.CasinoGameEntity)
    }
}
