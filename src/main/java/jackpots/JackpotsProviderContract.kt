package jackpots

import com.velnedex.ballybet.casino.lobby.presentation.viewmodel.JackpotType
import games.jackpot.JackpotUpdate
import jackpot.BalanceRequest
import jackpot.JackpotInfo
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharedFlow

/**
 * The jackpots of every provider, by type and game name, fetched in a currency and kept up to
 * date; each change is announced on observeJackpotUpdates.
 */
interface JackpotsProviderContract {
    fun observeJackpotUpdates(): SharedFlow<JackpotUpdate>

    fun reinitialiseJackpots(jackpotType: JackpotType, currencyIso: String): Job

    fun getCurrency(jackpotType: JackpotType): String?

    fun getJackpot(type: JackpotType, gameName: String): JackpotInfo?

    fun syncJackpotsByProvider(provider: BalanceRequest, currencyIso: String, notifyUpdates: Boolean): Job

    fun initialiseJackpots(currencyIso: String)

    fun getJackpotsForType(type: JackpotType): ConcurrentHashMap<String, JackpotInfo>

    suspend fun getAllJackpotsMap(): Map<String, JackpotInfo>

    fun setJackpot(newJackpot: JackpotInfo)
}
