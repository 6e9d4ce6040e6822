package com.velnedex.ballybet.casino.lobby.domain.provider

import android.os.Looper
import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import app.bingo.xmpp.BingoXmppDelegate
import app.bingo2.BingoInformation
import app.data.model.GameEntity
import app.data.model.GameSize
import app.data.model.Result2
import app.data.model.SectionEntity
import app.data.model.SectionLayout
import app.sdk.fakeApi
import app.sdk.testSdk
import app.state.BingoManagerHelper
import app.util2.ExpiryFormatter
import app.util2.TimeHelper
import app.websocket.WebSocketMessageBuilder
import bingo.BingoTimeManager
import bingo.mapping.BingoMapperHelper
import bingo.mapping.BingoSectionMapper
import bingo.mapping.BingoTimeMapper
import casino.lobby.sections.CasinoSectionsHolder
import com.google.gson.Gson
import com.velnedex.ballybet.casino.lobby.data.network.bingo.helper.BingoXmppManagerHelper
import com.velnedex.ballybet.casino.lobby.data.network.bingo.manager.BingoXmppManager
import com.velnedex.ballybet.casino.lobby.domain.bingo.manager.BingoManager
import com.velnedex.ballybet.casino.lobby.domain.dfg.timer.DfgTimer
import com.velnedex.ballybet.casino.lobby.domain.jackpot.mapper.JackpotMapper
import com.velnedex.ballybet.casino.lobby.domain.jackpot.provider.JackpotsProvider
import config.CasinoConfigApi
import currency.CurrencyApi
import datasource.CategoryDataSource
import datasource.JackpotDataSource
import dfg.DfgMapper
import helper.JackpotMapperHelper
import jackpot.BalanceRequest
import jackpot.JackpotInfo
import jackpot.JackpotManagerImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.WebSocket
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Locale

/**
 * The lobby's sections as the app's component wires them: fetched through the section manager, then kept up to date
 * by the jackpots and by the bingo socket's lobby updates (through the lobby's bingo XMPP manager and its delegate).
 */
@RunWith(RobolectricTestRunner::class)
class LobbySectionManagerTest {
    private val owner = object : LifecycleOwner {
        val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        override val lifecycle: Lifecycle get() = registry
    }
    private val scope = owner.lifecycleScope
    private val currency = fakeApi<CurrencyApi>("currencyCode" to "GBP", "currencySymbol" to "£", "decimalCoinAbbreviation" to "p")
    private val sdk = testSdk(
        configurationApi = fakeApi<CasinoConfigApi>("locale" to Locale.UK), currencyApi = currency,
        urlApi = fakeApi("ventureId" to "v7"),
    )

    private val slots = SectionEntity.GamesWrapperEntity(
        "Slots", "slots", "slots", "slots", SectionLayout.DefaultTile(true), 2,
        mutableStateListOf(GameEntity.CasinoGameEntity("Gold", "gold", isVisible = true, isVisibleInSearch = true)),
    )
    private val bingo = SectionEntity.BingoGamesWrapperEntity(
        "Bingo", "bingo", "bingo", "bingo", SectionLayout.DefaultTile(true), 2, mutableStateListOf(
            GameEntity.BingoGameEntity("Room A", "room-a", null, GameSize(1f, 1), null, null, null, null, true, null, null, null,
                BingoInformation("", "", "", "-", "", "rgb(0,0,0)", false, false, "room-a")),
        ),
    )
    private val categories = object : CategoryDataSource {
        override suspend fun getCategories() = throw AssertionError()
        override suspend fun fetchSections(categoryAlias: String) = Result2.Success(listOf(slots, bingo))
        override suspend fun fetchLastPlayedGameBar() = throw AssertionError()
    }
    private val jackpots = JackpotsProvider(
        object : JackpotDataSource {
            override suspend fun getJackpots(provider: BalanceRequest, currencyIso: String) = emptyList<JackpotInfo>()
        },
        ExpiryFormatter(), scope, Dispatchers.Unconfined,
    )
    private val socket = BingoXmppManager(BingoXmppManagerHelper(sdk, WebSocketMessageBuilder(Gson())), scope)
    private val bingoManager = BingoManager(
        BingoXmppDelegate(bingoxmpp.BingoXmppManager(socket)), scope, BingoTimeManager(scope), BingoManagerHelper(),
    )
    private val holder = CasinoSectionsHolder(
        JackpotMapper(jackpots, JackpotMapperHelper(), sdk), DfgMapper(),
        BingoSectionMapper(BingoMapperHelper(sdk, BingoTimeMapper(sdk, TimeHelper()), currency)),
    )
    private val manager = LobbySectionManager(
        categories, DfgTimer(TimeHelper(), scope), holder, bingoManager, JackpotManagerImpl(emptyMap(), jackpots),
    )

    private fun gold(value: Double) = JackpotInfo("gold", value, value, "j1", "GBP", "", "", BalanceRequest.Roxor.INSTANCE)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun sectionsTakeTheJackpotsAndTheBingoSocketsUpdatesOfTheirGames() {
        jackpots.setJackpot(gold(100.0))
        val job = scope.launch { manager.initialise() }
        scope.launch { manager.provideSections("home") }
        idle()
        fun goldJackpot() = ((holder.sections[0] as SectionEntity.GamesWrapperEntity).games[0] as GameEntity.CasinoGameEntity).jackpot
        assertEquals("£100.00", goldJackpot()?.jackpotValue)

        jackpots.setJackpot(gold(250.0))
        idle()
        assertEquals("£250.00", goldJackpot()?.jackpotValue)

        // The room's tile subscribes to its stream; the socket then brings the bingo lobby's update.
        bingoManager.subscribe("room-a")
        val startsIn = System.currentTimeMillis() + 3_600_000
        socket.onMessage(fakeApi<WebSocket>(), """[{"channel":"/bingo/lobby/v7","data":{"bingoLobbyInfoResource":{"streams":[""" +
            """{"streamName":"room-a","lineAndFullHouseTotal":{"1":12.5},"superJackpot":{"1":900.0},"costPerCard":{"1":0.1},""" +
            """"noPlayers":7,"defaultGameFrequency":600000,"startTime":$startsIn}]}}}]""")
        idle()
        val room = ((holder.sections[1] as SectionEntity.BingoGamesWrapperEntity).games[0] as GameEntity.BingoGameEntity).bingoInformation
        assertEquals(listOf("£12.50", "£900.00", "10p", "7"),
            listOf(room.formattedPrizeValue, room.formattedJackpotValue, room.formattedCostPerTicket, room.numberOfPlayers))
        job.cancel()
    }
}
