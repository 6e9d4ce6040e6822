package rewards

import galvolix.provider.ObserveGalvoLixProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import state.RewardState

/**
 * The member's rewards over the rewards hub's repository (GalvoLixRepository, the loader the tree's callers
 * reach for the reward points): its state, its refresh (opt-in and balance from the rewards hub) and its
 * Bally Bucks flag, under which the points come with the session data.
 */
class RewardsUseCaseImpl(
    private val galvoLixProvider: ObserveGalvoLixProvider
) : RewardsUseCase {

    override fun useSessionRewardPoints(): Boolean = galvoLixProvider.hasMore()

    override fun rewardsState(): Flow<RewardState> = galvoLixProvider.getState().filterNotNull()

    override suspend fun refreshRewardPoints() {
        galvoLixProvider.loadNext()
    }
}
