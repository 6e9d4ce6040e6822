package com.velnedex.ballybet.features.onboarding.viewmodel

import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.menu.Page
import app.navigation8.OnBoardingEvent
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import onboarding.ButtonConfig
import onboarding.OnBoardingConfig
import onboarding.OnBoardingRepository
import onboarding.ScreenItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OnBoardingViewModelTest {

    private class FakeRepository(var complete: Boolean) : OnBoardingRepository {
        val config = CompletableDeferred<OnBoardingConfig?>()
        var marked = 0
        override fun markOnBoardingComplete() { marked++; complete = true }
        override fun getStatus() = false
        override fun isOnBoardingComplete() = complete
        override suspend fun getOnBoardingConfiguration() = config.await()
        override fun reset() { complete = false }
    }

    private fun run(repository: FakeRepository, config: OnBoardingConfig?): Pair<OnBoardingViewModel, List<OnBoardingEvent>> {
        val viewModel = OnBoardingViewModel(repository, OnBoardingPageMapper())
        val events = mutableListOf<OnBoardingEvent>()
        viewModel.viewModelScope.launch(start = CoroutineStart.UNDISPATCHED) { viewModel.events.collect { events += it } }
        repository.config.complete(config)
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel to events
    }

    @Test
    fun `no config completes on-boarding and marks it once`() {
        val repository = FakeRepository(complete = false)
        val (viewModel, events) = run(repository, null)

        assertEquals(listOf<OnBoardingEvent>(OnBoardingEvent.CompleteOnBoarding), events)
        assertEquals(OnBoardingState.Uninitialised, viewModel.uiState.value)
        assertEquals(1, repository.marked)
    }

    @Test
    fun `config shows its pages and an already completed on-boarding asks for cookie consent`() {
        val repository = FakeRepository(complete = true)
        val config = OnBoardingConfig(
            footer = "footer",
            screens = listOf(ScreenItem("a.png"), ScreenItem("b.png")),
            firstButton = ButtonConfig("Join", "join"),
            secondButton = ButtonConfig("Login", "login"),
            showImagePaddings = false,
            showBackgroundImage = true,
            logoUrl = "logo.png",
            backgroundImageUrl = null,
            additionalIconUrl = "icon.png",
            onboardingLoginButtonIsSecondary = true
        )
        val (viewModel, events) = run(repository, config)

        val state = viewModel.uiState.value as OnBoardingState.Initialise
        assertEquals(listOf(Page("a.png"), Page("b.png")), state.items)
        assertEquals(ButtonConfig("Login", "login"), state.secondButton)
        assertEquals(listOf<OnBoardingEvent>(OnBoardingEvent.ShowCookieConsent), events)
        assertEquals(0, repository.marked)
    }
}
