package mfe

import app.bridge.BridgeAction

/**
 * Acts on the actions that a micro front end (MFE) posts to the app.
 */
interface MfeEventHandler {
    suspend fun onEvent(event: BridgeAction)
}
