package model

/**
 * The user's rewards points, in whole points.
 */
data class RewardBalanceResult(val pointsBalance: Int)
