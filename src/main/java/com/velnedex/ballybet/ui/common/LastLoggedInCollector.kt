/*
 * Sends each received string to the view model as a last-logged-in toast, paired with the model's
 * current busy flag.
 */
package com.velnedex.ballybet.ui.common

import kotlinx.coroutines.flow.FlowCollector
import uievents.PopupEvent

class LastLoggedInCollector(
    private val model: BaseVerticalViewModel,
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        model.verticalChannel.send(
            PopupEvent.LastLoggedInToast(
                value,
                model.isBusy()
            )
        )
    }
}
