package rewardeffect

/**
 * One-off effects of the rewards button, collected to navigate.
 */
sealed class RewardButtonEffect {
    data object PrimaryAction : RewardButtonEffect()
    data object SecondaryAction : RewardButtonEffect()
}
