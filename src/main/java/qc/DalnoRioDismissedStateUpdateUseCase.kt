package qc

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import pc.DalnoRioDismissState
import javax.inject.Inject

/**
 * Keeps how the session reminder popup was last closed; the popup updates it, the casino observes
 * it (`dismissedState`).
 */
class DalnoRioDismissedStateUpdateUseCase @Inject constructor() {
    private val state = MutableStateFlow<DalnoRioDismissState>(DalnoRioDismissState.Reset)

    val dismissedState: StateFlow<DalnoRioDismissState> = state.asStateFlow()

    fun update(newState: DalnoRioDismissState) {
        state.value = newState
    }
}
