package com.velnedex.ballybet.features.onboarding.viewmodel

/**
 * Handed to OnBoardingViewModel, which maps the configured screens to pages itself; the view model
 * component builds it under the name OnBoardingPagesProvider.
 */
class OnBoardingPageMapper
