package rewards

import kotlinx.coroutines.flow.Flow
import state.RewardState

/**
 * The member's rewards: their state (points, opt-in), whether the points come with the session data
 * instead, and a refresh of the points.
 */
interface RewardsUseCase {
    fun useSessionRewardPoints(): Boolean

    fun rewardsState(): Flow<RewardState>

    suspend fun refreshRewardPoints()
}
