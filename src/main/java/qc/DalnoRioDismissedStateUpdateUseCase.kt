package qc

import pc.DalnoRioDismissState
import javax.inject.Inject

/**
 * Records how the session reminder popup was closed, in the provider the casino reads.
 */
class DalnoRioDismissedStateUpdateUseCase @Inject constructor(
    private val provider: DalnoRioDismissedStateProvider,
) {
    fun update(newState: DalnoRioDismissState) {
        provider.state.value = newState
    }
}
