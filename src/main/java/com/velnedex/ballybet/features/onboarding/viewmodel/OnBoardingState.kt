/*
 * Models the onboarding screen's state: Uninitialised until configuration loads, then Initialise
 * carrying button configs, pages, image URLs and layout flags to render.
 */
package com.velnedex.ballybet.features.onboarding.viewmodel

import app.menu.Page
import onboarding.ButtonConfig

sealed class OnBoardingState {

    object Uninitialised : OnBoardingState()

    /**
     * closeButtonRoute falls back to an empty string when the caller does not pass it.
     */
    data class Initialise(
        val footer: String?,
        val firstButton: ButtonConfig,
        val secondButton: ButtonConfig,
        val closeButtonRoute: String = "",
        val items: List<Page>,
        val showImagePaddings: Boolean,
        val showBackgroundImage: Boolean,
        val logoUrl: String,
        val backgroundImageUrl: String?,
        val additionalIconUrl: String?,
        val onboardingLoginButtonIsSecondary: Boolean
    ) : OnBoardingState()
}
