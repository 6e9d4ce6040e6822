package com.velnedex.ballybet.casino.lobby.domain.bingo.manager

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import app.bingo.websocket.BingoLobbyInfoResource
import app.bingo.websocket.BingoStream
import app.bingo.websocket.BingoUpdate
import app.bingo2.BingoGameInfo
import app.state.BingoManagerHelper
import bingo.BingoTimeManager
import bingodata.BingoDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class BingoManagerTest {
    private val dispatcher = StandardTestDispatcher()
    private val testScope = CoroutineScope(dispatcher)
    private val socket = MutableSharedFlow<BingoUpdate>(extraBufferCapacity = 8)
    private val source = object : BingoDataSource {
        override fun getBingoUpdate() = socket
        override fun register() {}
        override fun setUpXmppEvents(try4Bingo: Boolean) {}
    }
    private val timeManager = BingoTimeManager(testScope)
    private lateinit var manager: BingoManager
    private val updates = mutableListOf<List<BingoGameInfo>>()
    private val timeUpdates = mutableListOf<List<BingoGameInfo>>()

    private class Owner : LifecycleOwner {
        override val lifecycle = LifecycleRegistry(this)
    }

    @Before
    fun setUp() {
        Dispatchers.setMain(dispatcher)
        val owner = Owner().apply { lifecycle.currentState = Lifecycle.State.RESUMED }
        manager = BingoManager(source, owner.lifecycleScope, timeManager, BingoManagerHelper())
        testScope.launch { manager.updates.collect { updates += it } }
        testScope.launch { timeManager.timeUpdates.collect { timeUpdates += it } }
        dispatcher.scheduler.runCurrent()
    }

    @After
    fun tearDown() {
        testScope.cancel()
        Dispatchers.resetMain()
    }

    private fun stream(name: String, endsInMillis: Long, superJackpot: Map<String, Double?>? = null) = BingoStream(
        streamName = name,
        progressiveJackpot = mapOf("1" to 50.0),
        superJackpot = superJackpot,
        lineAndFullHouseTotal = mapOf("1" to 12.5),
        costPerCard = mapOf("1" to 0.1),
        noPlayers = 7,
        defaultGameFrequency = 600_000L,
        startTime = System.currentTimeMillis() + endsInMillis,
    )

    private fun send(vararg streams: BingoStream) {
        socket.tryEmit(BingoUpdate(BingoLobbyInfoResource(streams.toList())))
        dispatcher.scheduler.runCurrent()
    }

    @Test
    fun onlySubscribedStreamsAreSharedAndTheSuperJackpotWinsOverTheProgressiveOne() {
        manager.subscribe("room-a")
        dispatcher.scheduler.runCurrent()

        send(stream("room-a", 1_000_000, superJackpot = mapOf("1" to 900.0)), stream("room-b", 1_000_000))

        val game = updates.single().single()
        assertEquals("room-a", game.bingoStreamId)
        assertEquals(12.5, game.prizeValue)
        assertEquals(900.0, game.jackpotValue)
        assertEquals(0.1, game.costPerTicket)
        assertEquals("7", game.numberOfPlayers)
        assertTrue(game.isSuperJackpot && game.isProgressiveJackpot)
    }

    @Test
    fun streamsNearTheirEndCountDownEverySecondAndOthersAreSentOnce() {
        manager.subscribe("soon")
        manager.subscribe("later")
        dispatcher.scheduler.runCurrent()

        send(stream("soon", 200_000), stream("later", 1_000_000))

        assertEquals(setOf("soon"), timeManager.pendingRequests.keys)
        assertEquals(setOf("later"), timeManager.cachedResults.keys)
        assertEquals(listOf(listOf("soon"), listOf("later")), timeUpdates.map { list -> list.map { it.bingoStreamId } })

        dispatcher.scheduler.advanceTimeBy(2_000)
        dispatcher.scheduler.runCurrent()
        assertEquals(4, timeUpdates.size)
        assertTrue(timeUpdates.drop(2).all { list -> list.single().bingoStreamId == "soon" })
    }

    @Test
    fun aStreamThatHasEndedCountsTowardsItsNextGame() {
        manager.subscribe("ended")
        dispatcher.scheduler.runCurrent()

        send(stream("ended", -1_000))

        val next = timeUpdates.single().single().remainingTimeFromXmppInMillis - System.currentTimeMillis()
        assertTrue(next in 590_000L..600_000L)
    }

    @Test
    fun afterTheLastUnsubscribeNoUpdateIsShared() {
        manager.subscribe("room-a")
        dispatcher.scheduler.runCurrent()
        manager.unsubscribe("room-a")

        send(stream("room-a", 1_000_000))

        assertTrue(updates.isEmpty())
    }
}
