package onboarding

/**
 * Resets the on-boarding, so that it is shown again.
 */
interface OnBoardingStatusProvider {
    fun resetOnboarding()
}
