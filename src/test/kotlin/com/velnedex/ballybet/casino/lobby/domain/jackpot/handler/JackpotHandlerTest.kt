package com.velnedex.ballybet.casino.lobby.domain.jackpot.handler

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import app.util2.ExpiryFormatter
import com.velnedex.ballybet.casino.lobby.domain.jackpot.provider.JackpotsProvider
import com.velnedex.ballybet.casino.lobby.presentation.viewmodel.JackpotType
import currency.CurrencyApi
import datasource.JackpotDataSource
import jackpot.BalanceRequest
import jackpot.JackpotInfo
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.cancel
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
class JackpotHandlerTest {
    private val dispatcher = StandardTestDispatcher()
    private val providerScope = CoroutineScope(dispatcher)
    private val owner = object : LifecycleOwner {
        override val lifecycle = LifecycleRegistry(this)
    }
    private val requests = mutableListOf<Pair<BalanceRequest, String>>()
    private val remote = mutableMapOf<BalanceRequest, List<JackpotInfo>>()
    private var currency = "GBP"
    private val currencyApi = object : CurrencyApi {
        override fun currencyCode() = currency
        override fun currencySymbol() = "£"
        override fun decimalCoinAbbreviation() = "p"
    }
    private val provider = JackpotsProvider(
        object : JackpotDataSource {
            override suspend fun getJackpots(provider: BalanceRequest, currencyIso: String): List<JackpotInfo> {
                requests += provider to currencyIso
                return remote[provider].orEmpty()
            }
        },
        ExpiryFormatter(),
        providerScope,
        dispatcher,
    )

    @Before
    fun setUp() {
        Dispatchers.setMain(dispatcher)
        owner.lifecycle.currentState = Lifecycle.State.RESUMED
        remote[BalanceRequest.Roxor.INSTANCE] = listOf(regular(1000.0))
        provider.initialiseJackpots("GBP")
        dispatcher.scheduler.advanceUntilIdle()
        requests.clear()
    }

    @After
    fun tearDown() {
        owner.lifecycle.currentState = Lifecycle.State.DESTROYED
        providerScope.cancel()
        Dispatchers.resetMain()
    }

    private fun regular(amount: Double, current: Double = 0.0) =
        JackpotInfo("roxor", amount, current, "id", "GBP", "", "", BalanceRequest.Roxor.INSTANCE)

    private fun regularHandler() = object : JackpotHandler(
        ExpiryFormatter(), provider, owner.lifecycleScope, dispatcher, JackpotType.REGULAR, currencyApi
    ) {}

    private fun advance(millis: Long) {
        dispatcher.scheduler.advanceTimeBy(millis)
        dispatcher.scheduler.runCurrent()
    }

    private fun roxor() = provider.getJackpot(JackpotType.REGULAR, "roxor")!!

    @Test
    fun aSubscribedJackpotClimbsByATenthToHalfAUnitEachTick() {
        val handler = regularHandler()
        handler.addObserver()
        handler.subscribe("roxor")

        advance(700)

        val rise = roxor().currentValue - 970.0
        assertTrue("rise $rise", rise > 0.09 && rise < 0.51)
    }

    @Test
    fun aJackpotAtItsAmountFallsBackAndItsProviderIsFetchedAgain() {
        provider.setJackpot(regular(1000.0, current = 999.95))
        val handler = regularHandler()
        handler.addObserver()
        handler.subscribe("roxor")

        advance(700)

        assertEquals(listOf(BalanceRequest.Roxor.INSTANCE to "GBP"), requests.take(1))
        assertEquals(970.0, roxor().currentValue, 0.0)
    }

    @Test
    fun aNewCurrencyRefetchesTheTypeInsteadOfTicking() {
        currency = "EUR"
        val handler = regularHandler()
        handler.addObserver()
        handler.subscribe("roxor")

        advance(10)

        assertEquals("EUR", provider.getCurrency(JackpotType.REGULAR))
        assertTrue(requests.isNotEmpty() && requests.all { (request, iso) -> iso == "EUR" && request.type == JackpotType.REGULAR })
    }

    @Test
    fun updatesPauseWithoutObserversAndStopWithoutSubscribers() {
        val handler = regularHandler()
        handler.addObserver()
        handler.subscribe("roxor")
        advance(700)

        handler.removeObserver()
        val paused = roxor().currentValue
        advance(5_000)
        assertEquals(paused, roxor().currentValue, 0.0)

        handler.addObserver()
        advance(700)
        assertTrue(roxor().currentValue > paused)

        handler.unsubscribe("roxor")
        val stopped = roxor().currentValue
        advance(5_000)
        assertEquals(stopped, roxor().currentValue, 0.0)
    }

    @Test
    fun aTimedTickRefreshesTheCountdownAndKeepsTheExpiryDate() {
        val expiry = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            .apply { timeZone = TimeZone.getTimeZone("UTC") }
            .format(Date(System.currentTimeMillis() + 2 * 60 * 60 * 1000))
        provider.setJackpot(JackpotInfo("tiger", 1000.0, 500.0, "id", "GBP", expiry, "", BalanceRequest.RedTiger.INSTANCE))
        val handler = TimedJackpotHandler(ExpiryFormatter(), provider, owner.lifecycleScope, dispatcher, JackpotType.TIMED, currencyApi)
        handler.addObserver()
        handler.subscribe("tiger")

        advance(1_000)

        val tiger = provider.getJackpot(JackpotType.TIMED, "tiger")!!
        assertEquals(expiry, tiger.expiryDate)
        assertTrue(tiger.countDownTime, tiger.countDownTime.matches(Regex("0[12]:[0-5]\\d:[0-5]\\d")))
    }
}
