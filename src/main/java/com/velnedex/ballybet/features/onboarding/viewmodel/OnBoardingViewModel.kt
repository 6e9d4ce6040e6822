/*
 * Loads the onboarding configuration once at creation and publishes it through uiState for the
 * screen. With no configuration, it instead emits CompleteOnBoarding on events. Either way it then
 * may emit ShowCookieConsent and records onboarding as complete. Button taps are forwarded as
 * ButtonClicked events carrying their route.
 */
package com.velnedex.ballybet.features.onboarding.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velnedex.ballybet.features.onboarding.viewmodel.OnBoardingState.Initialise
import com.velnedex.ballybet.features.onboarding.viewmodel.OnBoardingState.Uninitialised
import app.navigation8.OnBoardingEvent
import app.navigation8.OnBoardingEvent.ButtonClicked
import app.navigation8.OnBoardingEvent.CompleteOnBoarding
import app.navigation8.OnBoardingEvent.ShowCookieConsent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.menu.Page
import onboarding.OnBoardingRepository

class OnBoardingViewModel(
    private val onBoardingManager: OnBoardingRepository,
    private val onBoardingPageMapper: OnBoardingPageMapper
) : ViewModel() {

    private val viewModel = this
    private val self: OnBoardingViewModel = this

    val uiState = MutableStateFlow<OnBoardingState>(Uninitialised)
    val events: MutableSharedFlow<OnBoardingEvent> = MutableSharedFlow()

    init {
        viewModelScope.launch {
            when (val onBoardingConfig = onBoardingManager.getOnBoardingConfiguration()) {
                null -> {
                    // events has no replay, so an emission with no collectors would be lost; this
                    // suspends until at least one subscriber is attached.
                    events.subscriptionCount.first { it > 0 }
                    events.emit(CompleteOnBoarding)
                }
                else -> with (onBoardingConfig) {

                    // Only each screen's imageUrl is carried into a Page.
                    val items = screens.map { Page(imageUrl = it.imageUrl) }
                    uiState.value = Initialise(
                        footer = footer,
                        firstButton = firstButton,
                        secondButton = secondButton,
                        items = items,
                        showImagePaddings = showImagePaddings,
                        showBackgroundImage = showBackgroundImage,
                        logoUrl = logoUrl,
                        backgroundImageUrl = backgroundImageUrl,
                        additionalIconUrl = additionalIconUrl,
                        onboardingLoginButtonIsSecondary = onboardingLoginButtonIsSecondary
                    )
                }
            }
            // The consent check reads the completion flag before the next call sets it, so a first
            // run emits no consent event and only later launches do.
            showCookieConsentPopup()
            setOnBoardingCompleted()
        }
    }

    private suspend fun setOnBoardingCompleted() {
        if (!onBoardingManager.isOnBoardingComplete()) {
            onBoardingManager.markOnBoardingComplete()
        }
    }

    private suspend fun showCookieConsentPopup() {
        if (onBoardingManager.isOnBoardingComplete()) events.emit(ShowCookieConsent)
    }

    /**
     * emit can suspend until subscribers take the event, so it runs in viewModelScope and the
     * caller returns at once.
     */
    fun onButtonClicked(route: String) {
        viewModelScope.launch {
            events.emit(ButtonClicked(route))
        }
    }
}
