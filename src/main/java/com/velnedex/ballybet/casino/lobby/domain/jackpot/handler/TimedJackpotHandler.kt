/*
 * Variant of the jackpot handler that pushes each ticked value, pads the wait out to one second,
 * and then rewrites the countdown text of every jackpot of its type from that jackpot's expiry
 * date. The base loop and the subscription logic are inherited unchanged; only the per-jackpot
 * push step is replaced.
 */
package com.velnedex.ballybet.casino.lobby.domain.jackpot.handler

import androidx.lifecycle.LifecycleCoroutineScope

import currency.CurrencyApi

import app.util2.ExpiryFormatter

import jackpot.JackpotInfo

import com.velnedex.ballybet.casino.lobby.presentation.viewmodel.JackpotType

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay

import jackpots.JackpotsProviderContract as JackpotsProvider2

import java.util.concurrent.TimeUnit

class TimedJackpotHandler(
    jackpotUtil: ExpiryFormatter,
    jackpotsProvider: JackpotsProvider2,
    lifecycleCoroutineScope: LifecycleCoroutineScope,
    ioDispatcher: CoroutineDispatcher,
    jackpotType: JackpotType,
    currencyAPI: CurrencyApi
) : JackpotHandler(jackpotUtil, jackpotsProvider, lifecycleCoroutineScope, ioDispatcher, jackpotType, currencyAPI) {

    companion object {
        /**
         * Same 500 to 699 ms range as the base class, declared again here because the base class
         * keeps its constants private.
         */
        private const val MIN_UPDATE_DELAY = 500
        private const val MAX_UPDATE_DELAY = 700
    }

    override suspend fun delayAndSetJackpot(jackpotInfo: JackpotInfo) {
        val delay = (jackpotUtil.random.nextInt(MAX_UPDATE_DELAY - MIN_UPDATE_DELAY) + MIN_UPDATE_DELAY).toLong()
        delay(delay)
        jackpotsProvider.setJackpot(jackpotInfo)

        // Wait out the rest of the second before refreshing the expiry of every jackpot
        val millis = TimeUnit.SECONDS.toMillis(1) - delay

        delay(millis)

        // Refreshes all jackpots of the type, not only the subscribed ones, and does so once per
        // ticked jackpot.
        val jackpots = jackpotsProvider.getJackpotsForType(jackpotType).values

        jackpots.forEach { jackpot ->
            val updatedJackpot = jackpot.copy(
                countDownTime = ExpiryFormatter.formatExpiry(jackpot.expiryDate)
            )

            jackpotsProvider.setJackpot(updatedJackpot)
        }
    }

}
