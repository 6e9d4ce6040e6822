package com.velnedex.ballybet.casino.lobby.domain.jackpot.mapper

import androidx.compose.runtime.mutableStateListOf
import app.data.model.GameEntity
import app.data.model.GameSize
import app.data.model.SectionEntity
import app.data.model.SectionLayout
import app.sdk.fakeApi
import app.sdk.testSdk
import games.jackpot.Jackpot
import games.jackpot.RedTigerJackpot
import games.jackpot.RegularJackpot
import helper.JackpotMapperHelper
import jackpot.BalanceRequest
import jackpot.JackpotInfo
import jackpots.JackpotsProviderContract
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class JackpotMapperTest {

    private fun info(game: String, value: Double, currency: String, countDown: String = "") =
        JackpotInfo(game, value, value, "id-$game", currency, "", countDown, BalanceRequest.RedTiger.INSTANCE)

    private fun mapper(vararg jackpots: JackpotInfo) = JackpotMapper(
        fakeApi<JackpotsProviderContract>("getAllJackpotsMap" to jackpots.associateBy { it.gameName }),
        JackpotMapperHelper(),
        testSdk(configurationApi = fakeApi("locale" to Locale.UK)),
    )

    private fun game(name: String) = GameEntity.CasinoGameEntity(title = name, name = name, isVisible = true, isVisibleInSearch = true)

    @Test
    fun gamesInGameAndDfgSectionsGetTheJackpotFormattedInTheLocaleWithTheJackpotsCurrency() = runBlocking {
        val games = SectionEntity.GamesWrapperEntity(
            "Top", "s1", "e1", "top", SectionLayout.DefaultTile(true), 2,
            mutableStateListOf<GameEntity>(game("other"), game("starburst")),
        )
        val dfgGame = GameEntity.DfgGameEntity(
            "Gonzo", "gonzo", null, GameSize(1f, 1), null, null, null, null, true, null, null, null,
            emptyList(), false, true, 0, true, 3, null, "05:00:00",
        )
        val dfg = SectionEntity.DFGSectionEntity(
            "DFG", "s2", "e2", "dfg", SectionLayout.DefaultTile(true), 2, null,
            mutableStateListOf<GameEntity>(dfgGame), null, null, true, true,
        )

        mapper(info("starburst", 1234.5, "GBP"), info("gonzo", 99.0, "USD"))
            .addJackpotValuesToSections(arrayListOf(games, dfg))

        assertEquals(null, games.games[0].jackpot)
        assertEquals(RegularJackpot("£1,234.50", "starburst"), games.games[1].jackpot)
        val mappedDfg = dfg.games!![0] as GameEntity.DfgGameEntity
        assertEquals(RegularJackpot("US$99.00", "gonzo"), mappedDfg.jackpot)
        assertEquals("05:00:00", mappedDfg.formattedTimeUntilEndOfDay)
    }

    @Test
    fun redTigerJackpotsTakeValueAndCountdownAndAMissingOneIsBlanked() = runBlocking {
        val redTiger = SectionEntity.RedTigerJackpotEntity(
            "Red Tiger", "s3", "e3", "rt", SectionLayout.DefaultTile(true), 2, mutableStateListOf(),
            mutableStateListOf<Jackpot>(RedTigerJackpot("", "", "daily"), RedTigerJackpot("", "", "hourly")),
            listOf("Daily", "Hourly"), "logo",
        )
        val mapper = mapper(info("daily", 10.0, "EUR", countDown = "2026-12-15T00:00:00Z"), info("hourly", 5.0, "EUR"))
        mapper.addJackpotValuesToSections(arrayListOf(redTiger))

        assertEquals(RedTigerJackpot("€10.00", "2026-12-15T00:00:00Z", "daily"), redTiger.jackpots[0])

        mapper.applyJackpotValues(listOf(redTiger), mapper.jackpotsByGame.getValue("hourly"), "hourly", null)

        assertEquals(RedTigerJackpot("", "", "hourly"), redTiger.jackpots[1])
    }
}
