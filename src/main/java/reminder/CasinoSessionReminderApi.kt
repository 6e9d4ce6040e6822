package reminder

import com.velnedex.ballybet.casino.contracts.dalnorio.CasinoGameEventStatus
import kotlinx.coroutines.flow.StateFlow

/**
 * The session reminder: the casino reports its game event status to it, and reads whether the
 * player has dismissed the reminder.
 */
interface CasinoSessionReminderApi {
    val dalnoRioDismissed: StateFlow<DalnoRioDismissedState>

    suspend fun reportGameEventStatus(status: CasinoGameEventStatus)
}
