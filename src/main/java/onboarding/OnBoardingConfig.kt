/*
 * Holds the onboarding layout: screens, two buttons, flags and image URLs; footer, background and
 * additional icon are nullable, while logoUrl is required.
 */
package onboarding

data class OnBoardingConfig(
    val footer: String?,
    val screens: List<ScreenItem>,
    val firstButton: ButtonConfig,
    val secondButton: ButtonConfig,
    val showImagePaddings: Boolean,
    val showBackgroundImage: Boolean,
    val logoUrl: String,
    val backgroundImageUrl: String?,
    val additionalIconUrl: String?,
    val onboardingLoginButtonIsSecondary: Boolean
)
