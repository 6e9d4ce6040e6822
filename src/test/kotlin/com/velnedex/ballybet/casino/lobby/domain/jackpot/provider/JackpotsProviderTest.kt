package com.velnedex.ballybet.casino.lobby.domain.jackpot.provider

import app.util2.ExpiryFormatter
import com.velnedex.ballybet.casino.lobby.presentation.viewmodel.JackpotType
import datasource.JackpotDataSource
import games.jackpot.JackpotUpdate
import jackpot.BalanceRequest
import jackpot.JackpotInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.TestScope
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class JackpotsProviderTest {
    private val requests = mutableListOf<Pair<BalanceRequest, String>>()
    private val remote = mutableMapOf<BalanceRequest, List<JackpotInfo>>()
    private val source = object : JackpotDataSource {
        override suspend fun getJackpots(provider: BalanceRequest, currencyIso: String): List<JackpotInfo> {
            requests += provider to currencyIso
            return remote[provider].orEmpty()
        }
    }

    private fun jackpot(name: String, amount: Double, provider: BalanceRequest, currency: String = "GBP", id: String = "id-$name") =
        JackpotInfo(name, amount, 0.0, id, currency, "", "", provider)

    private fun TestScope.provider(): JackpotsProvider {
        val dispatcher = StandardTestDispatcher(testScheduler)
        return JackpotsProvider(source, ExpiryFormatter(), CoroutineScope(dispatcher), dispatcher)
    }

    @Test
    fun theFirstLoadFetchesEveryProviderAndStartsBelowTheAmount() = runTest {
        remote[BalanceRequest.RedTiger.INSTANCE] = listOf(jackpot("tiger", 1000.0, BalanceRequest.RedTiger.INSTANCE))
        remote[BalanceRequest.Roxor.INSTANCE] = listOf(jackpot("roxor", 200.0, BalanceRequest.Roxor.INSTANCE))
        val provider = provider()

        provider.initialiseJackpots("GBP")
        testScheduler.advanceUntilIdle()

        assertEquals(8, requests.size)
        val tiger = provider.getJackpot(JackpotType.TIMED, "tiger")!!
        assertEquals(970.0, tiger.currentValue, 0.0)
        assertEquals("--:--:--", tiger.countDownTime)
        val roxor = provider.getJackpot(JackpotType.REGULAR, "roxor")!!
        assertEquals(180.0, roxor.currentValue, 0.001)
        assertEquals("", roxor.countDownTime)
        assertEquals("GBP", provider.getCurrency(JackpotType.REGULAR))
    }

    @Test
    fun aTimedJackpotHidesARegularOneOfTheSameGame() = runTest {
        remote[BalanceRequest.RedTiger.INSTANCE] = listOf(jackpot("same", 1000.0, BalanceRequest.RedTiger.INSTANCE))
        remote[BalanceRequest.Legendary.INSTANCE] = listOf(jackpot("same", 5000.0, BalanceRequest.Legendary.INSTANCE))
        val provider = provider()

        provider.initialiseJackpots("GBP")
        testScheduler.advanceUntilIdle()

        assertEquals(BalanceRequest.RedTiger.INSTANCE, provider.getAllJackpotsMap().getValue("same").provider)
    }

    @Test
    fun reinitialisingATypeAnnouncesItsOldJackpotsGoneAndRefetchesInTheNewCurrency() = runTest {
        remote[BalanceRequest.RedTiger.INSTANCE] = listOf(jackpot("tiger", 1000.0, BalanceRequest.RedTiger.INSTANCE))
        val provider = provider()
        provider.initialiseJackpots("GBP")
        testScheduler.advanceUntilIdle()
        val updates = mutableListOf<JackpotUpdate>()
        val collector = launch { provider.observeJackpotUpdates().collect { updates += it } }
        testScheduler.runCurrent()
        requests.clear()
        remote[BalanceRequest.RedTiger.INSTANCE] = listOf(jackpot("tiger", 400.0, BalanceRequest.RedTiger.INSTANCE, "EUR"))

        provider.reinitialiseJackpots(JackpotType.TIMED, "EUR").join()

        assertEquals(listOf(BalanceRequest.RedTiger.INSTANCE to "EUR"), requests)
        assertEquals(JackpotUpdate("tiger", null), updates.first())
        assertEquals(370.0, updates.last().newJackpot!!.currentValue, 0.0)
        assertEquals("EUR", provider.getCurrency(JackpotType.TIMED))
        collector.cancel()
    }

    @Test
    fun aRefetchedJackpotKeepsItsStoredIdentityAndTakesTheNewAmounts() = runTest {
        remote[BalanceRequest.Blueprint.INSTANCE] = listOf(jackpot("blue", 1000.0, BalanceRequest.Blueprint.INSTANCE, id = "first"))
        val provider = provider()
        provider.initialiseJackpots("GBP")
        testScheduler.advanceUntilIdle()
        remote[BalanceRequest.Blueprint.INSTANCE] = listOf(jackpot("blue", 2000.0, BalanceRequest.Blueprint.INSTANCE, id = "second"))

        provider.syncJackpotsByProvider(BalanceRequest.Blueprint.INSTANCE, "GBP", false).join()

        val blue = provider.getJackpot(JackpotType.REGULAR, "blue")!!
        assertEquals("first", blue.jackpotId)
        assertEquals(2000.0, blue.amountValue, 0.0)
        assertEquals(1970.0, blue.currentValue, 0.0)
        assertNull(provider.getJackpot(JackpotType.TIMED, "blue"))
    }
}
