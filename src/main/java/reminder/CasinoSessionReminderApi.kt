package reminder

import com.velnedex.ballybet.casino.contracts.dalnorio.CasinoGameEventStatus

/**
 * The session reminder: the casino reports its game event status to it.
 */
interface CasinoSessionReminderApi {
    suspend fun reportGameEventStatus(status: CasinoGameEventStatus)
}
