/*
 * Keeps subscribed jackpot values ticking upward on an IO coroutine while there are observers and
 * at least one jackpot id is subscribed. Subscribe and unsubscribe keep a count per jackpot id,
 * and addObserver and removeObserver count observers. Both pairs start or cancel the single update
 * loop through the shared state value. Each loop pass checks the currency and reinitialises the
 * jackpots when it has changed. Otherwise it nudges every subscribed jackpot toward its amount,
 * then resyncs the providers of jackpots that reached it.
 */
package com.velnedex.ballybet.casino.lobby.domain.jackpot.handler

import androidx.lifecycle.LifecycleCoroutineScope

import currency.CurrencyApi

import app.util2.ExpiryFormatter

import jackpot.BalanceRequest
import jackpot.JackpotInfo

import com.velnedex.ballybet.casino.lobby.presentation.viewmodel.JackpotType

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import subscriber.JackpotSubscriber

import jackpots.JackpotsProviderContract as JackpotsProvider2

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

abstract class JackpotHandler(
    val jackpotUtil: ExpiryFormatter,
    val jackpotsProvider: JackpotsProvider2,
    private val lifecycleCoroutineScope: LifecycleCoroutineScope,
    private val ioDispatcher: CoroutineDispatcher,
    val jackpotType: JackpotType,
    private val currencyAPI: CurrencyApi
) : JackpotSubscriber {

    private companion object {
        /**
         * Each value push is delayed by 500 to 699 ms, and MAX_ADJUST caps a single step at 5
         * tenths.
         */
        private const val MIN_UPDATE_DELAY = 500
        private const val MAX_UPDATE_DELAY = 700
        private const val MAX_ADJUST = 5
    }

    /**
     * Count per jackpot id; its key set is also the list of jackpots that each loop pass updates.
     */
    private val subscriberCounts = ConcurrentHashMap<String, Int>()
    /**
     * Providers whose jackpot reached its amount during the current pass; updateJackpot fills this
     * set and syncJackpots empties it once their syncs finish.
     */
    private val providersToSync = ConcurrentHashMap<BalanceRequest, Unit>().keySet(Unit)

    private var updateJob: Job? = null

    private val observerCount = AtomicInteger(0)
    /**
     * The loop keeps running only while this is UPDATING_RESUMED, so setting any other state also
     * ends a loop that was not cancelled.
     */
    private val state = AtomicReference(JackpotHandlerState.NO_SUBSCRIBERS)

    override fun subscribe(jackpotId: String) {
        val count = (subscriberCounts[jackpotId] ?: 0) + 1

        // The check runs before the new id is stored, so only the first subscription into an empty
        // map launches the loop; later ones just raise the count.
        if (subscriberCounts.isEmpty()) {
            subscriberCounts[jackpotId] = count

            state.set(JackpotHandlerState.UPDATING_RESUMED)
            updateJob = lifecycleCoroutineScope.launch(ioDispatcher) {
                while (isActive && state.get() == JackpotHandlerState.UPDATING_RESUMED) {
                    updateJackpots()
                }
            }
        } else {
            subscriberCounts[jackpotId] = count
        }
    }

    override fun addObserver() {
        observerCount.incrementAndGet()

        if (subscriberCounts.isEmpty()) {
            state.set(JackpotHandlerState.NO_SUBSCRIBERS)
        } else {
            // Only a loop stopped by removeObserver is restarted here; when the state is
            // NO_SUBSCRIBERS, the next subscribe starts the loop instead.
            if (state.get() == JackpotHandlerState.NO_OBSERVERS) {
                state.set(JackpotHandlerState.UPDATING_RESUMED)
                updateJob = lifecycleCoroutineScope.launch(ioDispatcher) {
                    while (isActive && state.get() == JackpotHandlerState.UPDATING_RESUMED) {
                        updateJackpots()
                    }
                }
            }
        }
    }

    override fun removeObserver() {
        observerCount.decrementAndGet()

        // When the last observer leaves, the loop is cancelled but the subscriptions are kept, so
        // addObserver can resume them.
        if (observerCount.get() == 0) {
            updateJob?.cancel()
            state.set(JackpotHandlerState.NO_OBSERVERS)
        }
    }

    override fun unsubscribe(jackpotId: String) {
        // An id that was never subscribed gives 0 and is removed, which changes nothing.
        val count = subscriberCounts[jackpotId]?.let { it - 1 } ?: 0

        if (count == 0) {
            subscriberCounts.remove(jackpotId)
        } else {
            subscriberCounts[jackpotId] = count
        }

        if (subscriberCounts.isEmpty()) {
            updateJob?.cancel()
            state.set(JackpotHandlerState.NO_SUBSCRIBERS)
        }
    }

    open suspend fun delayAndSetJackpot(jackpotInfo: JackpotInfo) {
        // nextInt(200) gives 0 to 199, so the wait is 500 to 699 ms; for example, 137 becomes 637
        // ms.
        delay(jackpotUtil.random.nextInt(MAX_UPDATE_DELAY - MIN_UPDATE_DELAY) + MIN_UPDATE_DELAY.toLong())
        jackpotsProvider.setJackpot(jackpotInfo)
    }

    private suspend fun syncJackpots(currency: String) {
        // Starts one sync per flagged provider and waits for all of them before clearing the set,
        // so a provider is cleared only after its sync has finished.
        val jobs = providersToSync.map { jackpotsProvider.syncJackpotsByProvider(it, currency, false) }

        jobs.joinAll()
        providersToSync.clear()
    }

    private suspend fun updateJackpot(jackpotInfo: JackpotInfo) {
        // The step is 1 to 5 tenths: currentValue 100.0 with nextInt returning 2 gives 100.3.
        val nextValue = jackpotInfo.currentValue + (jackpotUtil.random.nextInt(MAX_ADJUST) + 1) * 0.1

        // Values strictly below amountValue keep climbing; an equal or larger result takes the
        // adjusted-amount branch.
        if (nextValue < jackpotInfo.amountValue) {
            val newJackpot = jackpotInfo.copy(currentValue = nextValue)

            delayAndSetJackpot(newJackpot)
        } else {
            // The jackpot reached its amount: show an adjusted value and resync its provider afterwards
            val jitteredAmount = ExpiryFormatter.adjustAmount(jackpotInfo.amountValue)
            val newJackpot = jackpotInfo.copy(currentValue = jitteredAmount)

            delayAndSetJackpot(newJackpot)
            providersToSync.add(jackpotInfo.provider)
        }
    }

    private suspend fun updateJackpots() {
        val currency = currencyAPI.currencyCode()

        // A currency change rebuilds this type's jackpots and waits for that to finish, skipping
        // value updates for that pass.
        if (currency != jackpotsProvider.getCurrency(jackpotType)) {
            jackpotsProvider.reinitialiseJackpots(jackpotType, currency).join()
        } else {
            // Each jackpot update suspends for its push delay, so one pass lasts roughly 500 to
            // 699 ms per jackpot found; ids with no jackpot are skipped.
            subscriberCounts.keys.forEach { jackpotId ->
                jackpotsProvider.getJackpot(jackpotType, jackpotId)?.let { updateJackpot(it) }
            }

            if (providersToSync.isNotEmpty()) {
                syncJackpots(currency)
            }
        }
    }

}
