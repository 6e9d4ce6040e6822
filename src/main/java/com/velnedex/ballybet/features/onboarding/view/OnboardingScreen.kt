/*
 * Renders onboarding from the view model's uiState: a loading spinner until the state is
 * initialised, then a pager built from the initialised state's content and buttons. Every button,
 * including close, reports its route back to the view model through onButtonClicked, which the
 * hosting activity turns into navigation, and any other state renders nothing.
 */
package com.velnedex.ballybet.features.onboarding.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import com.velnedex.ballybet.features.onboarding.viewmodel.OnBoardingState
import com.velnedex.ballybet.features.onboarding.viewmodel.OnBoardingViewModel
import com.velnedex.compose.components.OnboardingPager
import com.velnedex.compose.components.LoadingSpinner

@Composable
fun OnBoardingScreen(
    viewModel: OnBoardingViewModel = hiltViewModel(),
) {
    val state = viewModel.uiState.collectAsState()
    when (state.value) {
        is OnBoardingState.Uninitialised -> {
            // The spinner sits at the start edge, vertically centred, in a row that fills the
            // screen.
            Row(modifier = Modifier.fillMaxSize(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                LoadingSpinner(modifier = Modifier)
            }
        }

        is OnBoardingState.Initialise -> {
          // The is check on the when subject does not smart-cast a property read, so state.value
          // is read again here and cast explicitly.
          val viewState = state.value as OnBoardingState.Initialise
          OnboardingPager(
              null,
              footer = viewState.footer,
              firstButton = viewState.firstButton.title,
              onFirstButtonClick = { viewModel.onButtonClicked(viewState.firstButton.route) },
              secondButton = viewState.secondButton.title,
              onSecondButtonClick = { viewModel.onButtonClicked(viewState.secondButton.route) },
              onCloseButtonClick = { viewModel.onButtonClicked(viewState.closeButtonRoute) },
              carouselItems = viewState.items,
              showImagePaddings = viewState.showImagePaddings,
              showBackgroundImage = viewState.showBackgroundImage,
              0L,
              logoUrl = viewState.logoUrl,
              backgroundImageUrl = viewState.backgroundImageUrl,
              additionalHeaderIcon = viewState.additionalIconUrl,
              onboardingLoginButtonIsSecondary = viewState.onboardingLoginButtonIsSecondary
          )
        }

        else -> {}
    }
}
