package qc

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import pc.DalnoRioDismissState
import javax.inject.Inject

/**
 * Keeps how the session reminder popup was last closed (reset while none has been); the popup
 * updates it through `DalnoRioDismissedStateUpdateUseCase`, the casino reads `dismissedState()`.
 */
class DalnoRioDismissedStateProvider @Inject constructor() {
    internal val state = MutableStateFlow<DalnoRioDismissState>(DalnoRioDismissState.Reset)

    fun dismissedState(): StateFlow<DalnoRioDismissState> = state.asStateFlow()
}
