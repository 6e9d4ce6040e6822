package messaging

import app.bridge.BridgeAction
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Carries the actions of a micro front end's page (its bridge messages and the links it opens) to
 * the screen that shows it.
 */
class MessageBus {
    val actions = MutableSharedFlow<BridgeAction>()

    suspend fun publish(action: BridgeAction) {
        actions.emit(action)
    }
}
