package state

/**
 * The rewards shown in the header: the points balance and whether the user opted in.
 */
data class RewardState(val pointsBalance: Int, val optedIn: Boolean)
