package rewards

/**
 * Rewards hooks of the casino.
 */
interface BallyRewardsApi {
    suspend fun notifyGameFinished()
}
