/*
 * One entry of OnBoardingConfig.screens, holding a non-null image URL.
 */
package onboarding

data class ScreenItem(
    val imageUrl: String
)
