package events

import com.velnedex.ballybet.casino.contracts.events.CasinoEvent
import kotlinx.coroutines.flow.SharedFlow

/**
 * The app's events for the casino, as one flow.
 */
interface EventsApi {
    val eventFlow: SharedFlow<CasinoEvent>
}
