package rewards

import kotlinx.coroutines.flow.MutableStateFlow
import state.RewardState

/**
 * Holds the user's reward state and refreshes it from the rewards hub.
 */
interface RewardStateProvider {
    val rewardState: MutableStateFlow<RewardState?>

    suspend fun updateSymeZo()
}
