package domain

import model.RewardBalanceResult

/**
 * Reads the user's rewards points balance.
 */
interface RewardBalanceUseCase {
    suspend operator fun invoke(): RewardBalanceResult
}
