package slotlimit

import app.currency.model.SlotLimitOptions

/** The slot-limit form's data: loading, or the menu options its dropdowns offer. */
sealed class SlotLimitUiState {
    object Loading : SlotLimitUiState()
    data class Loaded(val limitOptions: SlotLimitOptions?) : SlotLimitUiState()
}
