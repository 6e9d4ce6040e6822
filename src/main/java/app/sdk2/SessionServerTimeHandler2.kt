package app.sdk2

import com.velnedex.ballybet.casino.contracts.events.CasinoEvent
import kotlinx.coroutines.flow.Flow

/**
 * The casino's events, as a stream.
 */
interface SessionServerTimeHandler2 {
    fun getValue(): Flow<CasinoEvent>
}
