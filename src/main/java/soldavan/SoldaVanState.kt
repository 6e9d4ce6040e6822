package soldavan

/**
 * The state of the account menu (the SoldaVan bottom sheet): logged out with the last login, or logged in
 * with balances, points and the session timer.
 */
sealed class SoldaVanState {
    abstract val isSingleState: Boolean

    data class SoldaVanLoggedOutState(
        val lastLoggedIn: String?,
        override val isSingleState: Boolean,
    ) : SoldaVanState()

    data class SoldaVanLoggedInState(
        val depositAmount: String,
        val withdrawAmount: String,
        val bonusEnabled: Boolean,
        val displayName: String,
        val rewardsPoints: Int,
        val isShowInSessionNotifications: Boolean,
        val timeOnline: String,
        val currentTime: String,
        val realBalance: String,
        override val isSingleState: Boolean,
        val isRewardsEnabled: Boolean,
    ) : SoldaVanState()
}
