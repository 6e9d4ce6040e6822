package gameevent

import com.velnedex.ballybet.libraries.session_reminder_contract.contracts.GameEventStatus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import javax.inject.Inject

/**
 * The status of the game being played, as the session reminder observes it: the casino reports
 * each status (`invoke`), the reminders collect `value` (unknown until the first report).
 */
class ObserveGameEventStatusUseCase @Inject constructor() {
    private val status = MutableStateFlow(GameEventStatus.UNKNOWN)

    val value: StateFlow<GameEventStatus> = status.asStateFlow()

    operator fun invoke(status: GameEventStatus) {
        this.status.value = status
    }
}
