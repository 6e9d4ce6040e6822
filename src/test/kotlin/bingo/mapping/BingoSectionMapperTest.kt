package bingo.mapping

import androidx.compose.runtime.mutableStateListOf
import app.bingo2.BingoGameInfo
import app.bingo2.BingoInformation
import app.data.model.GameEntity
import app.data.model.GameSize
import app.data.model.SectionEntity
import app.data.model.SectionLayout
import app.sdk.fakeApi
import app.sdk.testSdk
import app.util2.TimeHelper
import config.CasinoConfigApi
import currency.CurrencyApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Locale
import java.util.TimeZone

/** How bingo stream updates reach the bingo tiles of the lobby's sections. */
@RunWith(RobolectricTestRunner::class)
class BingoSectionMapperTest {
    private val currency = fakeApi<CurrencyApi>(
        "currencyCode" to "GBP", "currencySymbol" to "£", "decimalCoinAbbreviation" to "p",
    )
    private val sdk = testSdk(configurationApi = fakeApi<CasinoConfigApi>("locale" to Locale.UK), currencyApi = currency)
    private val mapper = BingoSectionMapper(BingoMapperHelper(sdk, BingoTimeMapper(sdk, TimeHelper()), currency))

    private fun tile(stream: String) = GameEntity.BingoGameEntity(
        stream, stream, null, GameSize(1f, 1), null, null, null, null, true, null, null, null,
        BingoInformation("", "", "", "-", "", "rgb(0,0,0)", false, false, stream),
    )

    private fun bingo(id: String, vararg streams: String) = SectionEntity.BingoGamesWrapperEntity(
        id, id, id, id, SectionLayout.DefaultTile(true), 2, mutableStateListOf(*streams.map(::tile).toTypedArray()),
    )

    private fun info(stream: String, cost: Double?, players: String = "7") =
        BingoGameInfo(12.5, 1000.0, System.currentTimeMillis() + 90_000, 300_000, cost, players, true, false, stream)

    private fun SectionEntity.bingoInfo(index: Int) =
        ((this as SectionEntity.BingoGamesWrapperEntity).games[index] as GameEntity.BingoGameEntity).bingoInformation

    @Test
    fun anUpdateReachesEveryTileOfItsStreamAndTheCountdownChangesOnlyTheTime() {
        val plain = SectionEntity.GamesWrapperEntity(
            "p", "p", "p", "p", SectionLayout.DefaultTile(true), 2, mutableStateListOf(tile("x")),
        )
        val sections = arrayListOf(bingo("a", "s1", "s2"), plain, bingo("b", "s1"))

        mapper.applyGameInfos(sections, listOf(info("s1", 0.5, "42"), info("s2", 2.0), info("unknown", 1.0)), false)

        for (s1 in listOf(sections[0].bingoInfo(0), sections[2].bingoInfo(0))) {
            assertEquals("£12.50", s1.formattedPrizeValue)
            assertEquals("£1,000.00", s1.formattedJackpotValue)
            // Up to one pound, the ticket costs pence; above, pounds.
            assertEquals("50p", s1.formattedCostPerTicket)
            assertEquals("42", s1.numberOfPlayers)
            assertTrue(s1.isSuperJackpot)
        }
        assertEquals("£2.0", sections[0].bingoInfo(1).formattedCostPerTicket)

        mapper.applyGameInfos(sections, listOf(info("s1", null)), true)
        val counted = sections[0].bingoInfo(0)
        assertTrue(counted.formattedRemainingTime.isNotEmpty())
        assertEquals("50p", counted.formattedCostPerTicket)

        // Once the sections are replaced, the cached tile positions are forgotten and taken anew.
        mapper.invalidateCache()
        val replaced = arrayListOf<SectionEntity>(plain, bingo("c", "s2", "s1"))
        mapper.applyGameInfos(replaced, listOf(info("s1", 0.25)), false)
        assertEquals("25p", replaced[1].bingoInfo(1).formattedCostPerTicket)
        assertEquals("-", replaced[1].bingoInfo(0).formattedCostPerTicket)
    }

    @Test
    fun aCountdownAWeekOrMoreAwayShowsNoTime() {
        val inEightDays = System.currentTimeMillis() + 8 * 24 * 3_600_000L
        assertEquals("", TimeHelper().formatCountdown(inEightDays, 300_000, Locale.UK))
    }

    @Test
    fun aCountdownUnderAnHourIsTheSameInAHalfHourZone() {
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"))
        try {
            // A target already past shows the other time: 2 min 5 s, then 30 min.
            assertEquals("02:05", TimeHelper().formatCountdown(0, 125_000, Locale.UK))
            assertEquals("30 mins", TimeHelper().formatCountdown(0, 1_800_000, Locale.UK))
        } finally {
            TimeZone.setDefault(zone)
        }
    }
}
