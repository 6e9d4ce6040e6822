package rewards

/**
 * The casino's rewards hooks: a finished game may have earned points, so the member's points are
 * refreshed.
 */
class BallyRewardsApiImpl(
    private val rewardsUseCase: RewardsUseCase
) : BallyRewardsApi {

    override suspend fun notifyGameFinished() {
        rewardsUseCase.refreshRewardPoints()
    }
}
