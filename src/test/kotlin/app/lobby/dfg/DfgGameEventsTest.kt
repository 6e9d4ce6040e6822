package app.lobby.dfg

import app.casino.cache.GameCacheApi
import app.ingame.InGameEvent
import app.sdk.fakeApi
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.velnedex.ballybet.casino.gameinfo.domain.usecase.PostGameInfoWebViewEventUseCase
import com.velnedex.ballybet.casino.lobby.data.model.cache.CasinoGameCache
import com.velnedex.ballybet.casino.shared.data.mapper.ImageMapper
import gameevents.payload.GameEventPayload
import gameinfo.GameInfo
import kotlinx.coroutines.runBlocking
import mapping.DfgGameMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The game page's requests for games: the daily-free-games list from the cache, and one game's info. */
class DfgGameEventsTest {
    private val mapper = DfgGameMapper(ImageMapper("https://cdn.example/", 2), Gson())

    private fun game(name: String, pattern: String?) = CasinoGameCache(
        title = "Title $name", sectionTitle = null, name = name, sectionId = null, evlaRia = null, size = null,
        demoUrl = null, realUrl = null, representativeColor = "#112233", progressiveBackgroundColor = null,
        imgUrlPattern = pattern, fullImageUrl = null, webComponentData = null, isProgressiveJackpot = null,
        sectionName = null, position = 0, dfgWeeklyImgUrlPattern = null, categoryName = null,
        loggedOutImgUrlPattern = null, videoUrlPattern = null,
    )

    private fun listFrom(vararg games: CasinoGameCache): InGameEvent =
        DfgGameListProvider(mapper, fakeApi<GameCacheApi>("getGamesInCache" to arrayOf(*games))).invoke()

    @Test
    fun theCachedGamesArePostedWithTheirImagesAndAnEmptyCacheAsTheErrorEvent() {
        val event = listFrom(game("starburst", "games/s%s/starburst.jpg"), game("no-image", null))

        assertTrue(event is InGameEvent.ResponsePostDailyFreeGames)
        val entries = JsonParser.parseString(event.payload).asJsonArray.map { it.asJsonObject }
        assertEquals("https://cdn.example/games/s2/starburst.jpg", entries[0]["boundAssetId"].asString)
        assertEquals("starburst", entries[0]["launchId"].asString)
        assertEquals("Title starburst", entries[0]["title"].asString)
        assertEquals("#112233", entries[0]["color"].asString)
        // A game without a pattern still gets an entry, on the bare image base.
        assertEquals("https://cdn.example/", entries[1]["boundAssetId"].asString)

        assertEquals(InGameEvent.ResponseErrorPostDailyFreeGames("[]"), listFrom())
    }

    @Test
    fun aListRequestIsAnsweredWithTheFirstNamedGamesInfo() = runBlocking {
        val asked = mutableListOf<String>()
        val useCase = PostGameInfoWebViewEventUseCase(mapper, object : GetGameInfo {
            override suspend fun getGameInfo(gameId: String): GameInfo {
                asked += gameId
                return GameInfo(id = gameId, name = "Starburst", urlLink = "/games/starburst", imagePattern = "i/s%s.png")
            }
        })

        val event = useCase.handleWebViewEvent(GameEventPayload.ListPayload(null, listOf("starburst", "other")))

        assertEquals(listOf("starburst"), asked)
        assertTrue(event is InGameEvent.ResponseGameInfo)
        val info = JsonParser.parseString(event!!.payload).asJsonObject
        assertEquals("https://cdn.example/i/s2.png", info["image"].asString)
        assertEquals("starburst", info["id"].asString)
        assertEquals("/games/starburst", info["urlLink"].asString)
        assertNull(useCase.handleWebViewEvent(GameEventPayload.ListPayload(null, null)))
    }
}
