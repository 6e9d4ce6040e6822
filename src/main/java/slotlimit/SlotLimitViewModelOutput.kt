package slotlimit

import app.ingame.SpanishSessionLimitState
import kotlinx.coroutines.flow.StateFlow

/** What the slot-limit screen reads from its view model. */
interface SlotLimitViewModelOutput {
    /** The screen draws nothing until this is true. */
    fun isReady(): Boolean
    val spanishSessionLimitState: StateFlow<SpanishSessionLimitState>
    val uiState: StateFlow<SlotLimitUiState>
    /** The links the texts' tags name (support, deposit limits, …). */
    val labels: Map<String, String>?
}
