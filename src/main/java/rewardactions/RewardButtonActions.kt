package rewardactions

/**
 * Taps on the rewards button: the primary action opens the rewards (or the opt-in), the secondary
 * one the opt-out.
 */
interface RewardButtonActions {
    fun onPrimaryAction()

    fun onSecondaryAction()
}
