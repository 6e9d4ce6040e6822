package reminder

import app.fentenex.ReminderAction
import com.velnedex.ballybet.casino.contracts.dalnorio.CasinoGameEventStatus
import kotlinx.coroutines.flow.StateFlow

/**
 * The session reminder: the casino reports its game event status to it, and reads what the
 * reminder popup's last dismissal asks of it (`dalnoRioDismissed`).
 */
interface CasinoSessionReminderApi {
    val dalnoRioDismissed: StateFlow<ReminderAction>

    suspend fun reportGameEventStatus(status: CasinoGameEventStatus)
}
