package viewmodel

import app.append.SlotLimitRequest

/**
 * What the slot-limit form sends to its view model.
 */
interface SlotLimitViewModelInputs {
    fun submit(request: SlotLimitRequest)

    fun onDepositClicked()

    fun onSlotLimitTextChanged(text: String)

    fun onSlotLimitScreenDismissed()

    fun onRgLogoClick()
}
