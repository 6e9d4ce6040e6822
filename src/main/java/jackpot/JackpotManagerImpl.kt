package jackpot

import com.velnedex.ballybet.casino.lobby.presentation.viewmodel.JackpotType
import games.jackpot.JackpotUpdate
import jackpots.JackpotsProviderContract
import kotlinx.coroutines.flow.Flow
import subscriber.JackpotSubscriber

/**
 * Passes each subscription to the handler of its jackpot type (the timed or the regular
 * handler), and serves the jackpot updates the provider shares.
 */
class JackpotManagerImpl(
    private val handlers: Map<JackpotType, JackpotSubscriber>,
    private val jackpotsProvider: JackpotsProviderContract,
) : JackpotManager {
    override fun subscribe(jackpotType: JackpotType, jackpotId: String) {
        handlers[jackpotType]?.subscribe(jackpotId)
    }

    override fun unsubscribe(jackpotType: JackpotType, jackpotId: String) {
        handlers[jackpotType]?.unsubscribe(jackpotId)
    }

    override fun jackpotFlow(): Flow<JackpotUpdate> = jackpotsProvider.observeJackpotUpdates()
}
