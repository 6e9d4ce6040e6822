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

    // Each handler counts its observers: the last one leaving pauses its updates, a new one
    // restarts them.
    override fun pause() {
        handlers.values.forEach { it.removeObserver() }
    }

    override fun resume() {
        handlers.values.forEach { it.addObserver() }
    }
}
