package com.velnedex.ballybet.ui.common

import app.bridge.BridgeAction
import kotlinx.coroutines.flow.FlowCollector

class MfeActionsCollector(
    private val model: BaseVerticalViewModel,
) : FlowCollector<BridgeAction.NoPayloadAction> {

    override suspend fun emit(value: BridgeAction.NoPayloadAction) {
        // Every NoPayloadAction is a BridgeAction (the interface is sealed inside it).
        model.verticalHandlerProvider.mfeEventHandler.onEvent(value as BridgeAction)
    }
}
