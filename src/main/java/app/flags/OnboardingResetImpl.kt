package app.flags

import onboarding.OnBoardingStatusProvider
import onboarding.OnBoardingRepository

/**
 * Carries out an onboarding reset by delegating it directly to the onboarding repository's reset.
 */
class OnboardingResetImpl(private val onBoardingManager: OnBoardingRepository) : OnBoardingStatusProvider {
    override fun resetOnboarding() {
        onBoardingManager.reset()
    }
}
