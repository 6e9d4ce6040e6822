package app.mfe.routing

import app.bridge.BridgeAction
import app.bridge.BridgeAction.NavigationAction
import app.bridge.BridgeAction.NoPayloadAction
import app.bridge.BridgeAction.PayloadAction
import mfe.MfeBus
import mfe.MfeRouter

class MfeEventRouter(
    private val mfeActionBus: MfeBus<NoPayloadAction>,
    private val mfeNavigationBus: MfeBus<NavigationAction>,
) : MfeRouter {

    /**
     * Suspends while emitting, so callers wait for the bus to accept the action.
     */
    override suspend fun dispatch(
        action: BridgeAction,
        callback: (PayloadAction) -> Unit,
    ) {
        // Without an else branch this when must cover every BridgeAction subtype, or each
        // unmatched one is silently dropped.
        when (action) {
            is NoPayloadAction -> mfeActionBus.emit(action)
            is NavigationAction -> mfeNavigationBus.emit(action)
            is PayloadAction -> callback(action)
        }
    }
}
