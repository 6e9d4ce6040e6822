/*
 * Keeps an in-memory cache of jackpots split by JackpotType and pushes changes to observers.
 * Per-provider syncs fetch balances through JackpotDataSource on ioDispatcher, merge them into the
 * TIMED or REGULAR map keyed by game name, and can emit a JackpotUpdate for each entry.
 * initialiseJackpots and reinitialiseJackpots launch these syncs and record the job in pendingJob,
 * which getAllJackpotsMap joins before merging both maps. The currency per type is stored next to
 * the cache so callers can read it back with getCurrency.
 */
package com.velnedex.ballybet.casino.lobby.domain.jackpot.provider

import app.util2.ExpiryFormatter
import com.velnedex.ballybet.casino.lobby.presentation.viewmodel.JackpotType
import datasource.JackpotDataSource
import games.jackpot.JackpotUpdate
import jackpot.BalanceRequest
import jackpot.JackpotInfo
import jackpots.JackpotsProviderContract
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

internal class JackpotsProvider(
    private val jackpotDataSource: JackpotDataSource,
    private val jackpotUtil: ExpiryFormatter,
    private val lifecycleCoroutineScope: CoroutineScope,
    private val ioDispatcher: CoroutineDispatcher,
) : JackpotsProviderContract {

    /**
     * Keyed by game name; concurrent because syncs write from ioDispatcher coroutines while the
     * getters read from the caller's thread.
     */
    private val secondaryJackpots =
        ConcurrentHashMap<String, JackpotInfo>()

    private val primaryJackpots =
        ConcurrentHashMap<String, JackpotInfo>()

    /**
     * Holds null for a type until initialiseJackpots or reinitialiseJackpots has run, so
     * getCurrency returns null before then.
     */
    private val currencyByType =
        ConcurrentHashMap<JackpotType, String>()

    /**
     * With no replay or buffer, emit suspends until every current subscriber takes the value, and
     * updates sent with no subscriber are lost.
     */
    private val jackpotUpdates = MutableSharedFlow<JackpotUpdate>()

    override fun observeJackpotUpdates() = jackpotUpdates

    /**
     * Each initialise or reinitialise call overwrites this, so getAllJackpotsMap waits only for
     * the latest one.
     */
    private var pendingJob: Job? = null

    /**
     * Observers first get a null update for every cached jackpot of this type so they can clear
     * it. The map is then emptied, and only the providers of this type are fetched again.
     */
    override fun reinitialiseJackpots(jackpotType: JackpotType, currencyIso: String): Job {
        return lifecycleCoroutineScope.launch {
            val mapToReinit = getJackpotsByType(jackpotType)

            mapToReinit.forEach { (_, jackpot) ->
                jackpotUpdates.emit(JackpotUpdate(jackpot.gameName, null))
            }
            mapToReinit.clear()
            currencyByType[jackpotType] = currencyIso

            listOf(
                BalanceRequest.Roxor.INSTANCE,
                BalanceRequest.MegaMoolah.INSTANCE,
                BalanceRequest.SwProgressives.INSTANCE,
                BalanceRequest.RedTiger.INSTANCE,
                BalanceRequest.Legendary.INSTANCE,
                BalanceRequest.Blueprint.INSTANCE,
                BalanceRequest.Bingo.INSTANCE,
                BalanceRequest.Sgd.INSTANCE
            ).filter {
                // For example, with TIMED, only requests whose type is TIMED are synced, and the
                // other map is left untouched.
                it.type == jackpotType
            }.map {
                syncJackpotsByProvider(provider = it, currencyIso = currencyIso, notifyUpdates = true)
            }.joinAll()
        }.also { pendingJob = it }
    }

    override fun getCurrency(jackpotType: JackpotType) = currencyByType[jackpotType]

    override fun getJackpot(type: JackpotType, gameName: String): JackpotInfo? =
        getJackpotsByType(type)[gameName]

    override fun syncJackpotsByProvider(
        provider: BalanceRequest,
        currencyIso: String,
        notifyUpdates: Boolean
    ) =
        lifecycleCoroutineScope.launch(ioDispatcher) {

            // Every jackpot in this batch goes into the map chosen from the first jackpot's
            // provider type, and an empty result changes nothing.
            val jackpots = jackpotDataSource.getJackpots(provider, currencyIso)
            val type = jackpots.firstOrNull()?.provider?.type

            type?.let {
                val existingJackpots =
                    getJackpotsByType(it)

                jackpots.forEach { jackpot ->
                    val existingJackpot = existingJackpots[jackpot.gameName]
                    val pendingJackpot =
                        if (existingJackpot != null) {
                            // An existing entry keeps its other fields. Only the amount, currency
                            // and expiry are refreshed, and the countdown is rebuilt only when the
                            // type is TIMED.
                            existingJackpot
                                .copy(
                                    amountValue = jackpot.amountValue,
                                    currentValue = ExpiryFormatter.adjustAmount(jackpot.amountValue),
                                    currencyIso = jackpot.currencyIso,
                                    expiryDate = jackpot.expiryDate,
                                    countDownTime =
                                        if (jackpot.provider.type == JackpotType.TIMED)
                                            ExpiryFormatter.formatExpiry(jackpot.expiryDate)
                                        else ""
                                )
                                .also {
                                    existingJackpots[jackpot.gameName] = it
                                }
                        } else {

                            // Only jackpots from a primary provider get a countdown.
                            val jackpotInfo =
                                jackpot.copy(
                                    currentValue = ExpiryFormatter.adjustAmount(jackpot.amountValue),
                                    countDownTime =
                                        if (jackpot.isPrimaryProvider)
                                            ExpiryFormatter.formatExpiry(jackpot.expiryDate)
                                        else ""
                                )

                            // A first-seen game is stored as the fetched jackpot with the derived
                            // currentValue and countdown added.
                            jackpotInfo.also {
                                existingJackpots[jackpot.gameName] = it
                            }
                        }

                    // This emit can suspend the sync when observers are slow, because the flow has
                    // no buffer.
                    if (notifyUpdates)
                        jackpotUpdates.emit(JackpotUpdate(pendingJackpot.gameName, pendingJackpot))
                }
            }
        }

    /**
     * Every type gets the same currency, and all eight providers are synced without emitting
     * updates, which fills the cache silently.
     */
    override fun initialiseJackpots(currencyIso: String) {
        JackpotType.entries.forEach {
            currencyByType[it] = currencyIso
        }

        // The inner syncs are launched on lifecycleCoroutineScope, not as children of this job, so
        // joinAll waits for their fetches before pendingJob completes.
        pendingJob = lifecycleCoroutineScope.launch(ioDispatcher) {
            listOf(
                BalanceRequest.Roxor.INSTANCE,
                BalanceRequest.MegaMoolah.INSTANCE,
                BalanceRequest.SwProgressives.INSTANCE,
                BalanceRequest.RedTiger.INSTANCE,
                BalanceRequest.Legendary.INSTANCE,
                BalanceRequest.Blueprint.INSTANCE,
                BalanceRequest.Bingo.INSTANCE,
                BalanceRequest.Sgd.INSTANCE
            ).map { syncJackpotsByProvider(it, currencyIso, false) }.joinAll()
        }
    }

    /**
     * Returns the live map rather than a copy, so a change made by the caller alters the cache.
     */
    override fun getJackpotsForType(type: JackpotType): ConcurrentHashMap<String, JackpotInfo> {
        return getJackpotsByType(type)
    }

    override suspend fun getAllJackpotsMap(): Map<String, JackpotInfo> {
        // Joining means a caller reading right after initialiseJackpots gets the fetched jackpots
        // rather than empty maps.
        pendingJob?.join()
        // The right-hand map wins on a shared game name, so a TIMED entry replaces a REGULAR entry
        // with the same name.
        return secondaryJackpots + primaryJackpots
    }

    /**
     * The map is written at once, but the update is emitted later on ioDispatcher. A getJackpot
     * call can therefore see the new value before observers are notified.
     */
    override fun setJackpot(newJackpot: JackpotInfo) {
        getJackpotsByType(jackpotType = newJackpot.provider.type)[newJackpot.gameName] = newJackpot

        lifecycleCoroutineScope.launch(ioDispatcher) {
            jackpotUpdates.emit(JackpotUpdate(newJackpot.gameName, newJackpot))
        }
    }

    /**
     * TIMED jackpots live in primaryJackpots and REGULAR ones in secondaryJackpots; the when lists
     * both types with no else.
     */
    private fun getJackpotsByType(jackpotType: JackpotType) =
        when(jackpotType) {
            JackpotType.TIMED -> primaryJackpots
            JackpotType.REGULAR -> secondaryJackpots
        }
}
