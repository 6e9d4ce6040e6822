package jackpot

import com.velnedex.ballybet.casino.lobby.presentation.viewmodel.JackpotType
import games.jackpot.JackpotUpdate
import kotlinx.coroutines.flow.Flow

/**
 * Keeps the jackpots that the lobby shows up to date while they are subscribed.
 */
interface JackpotManager {
    fun subscribe(jackpotType: JackpotType, jackpotId: String)

    fun unsubscribe(jackpotType: JackpotType, jackpotId: String)

    fun jackpotFlow(): Flow<JackpotUpdate>

    /** Stops the jackpot updates while the screen showing them is not in the foreground. */
    fun pause()

    /** Restarts the jackpot updates that [pause] stopped. */
    fun resume()
}
