package mfe

import app.bridge.BridgeAction

/**
 * Sends each parsed bridge action to the bus or callback that handles its kind.
 */
interface MfeRouter {
    suspend fun dispatch(action: BridgeAction, callback: (BridgeAction.PayloadAction) -> Unit)
}
