package com.velnedex.ballybet.ui.common

import app.bridge.BridgeActions
import bridge.MfeWrapperMessage
import kotlinx.coroutines.flow.FlowCollector

class MfeActionsCollector(
    private val model: BaseVerticalViewModel,
) : FlowCollector<BridgeActions.NoPayloadAction> {

    override suspend fun emit(value: BridgeActions.NoPayloadAction) {
        // Unchecked cast: throws ClassCastException if an action does not also implement
        // MfeWrapperMessage.
        model.verticalHandlerProvider.mfeEventHandler.handle(value as MfeWrapperMessage)
    }
}
