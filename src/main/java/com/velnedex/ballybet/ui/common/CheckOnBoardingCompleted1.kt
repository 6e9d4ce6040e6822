package com.velnedex.ballybet.ui.common

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.velnedex.ballybet.shared.models.navigation.NavigationRoute
import uievents.NavigationEvent

internal class CheckOnBoardingCompleted1(private val viewModel: BaseVerticalViewModel) {

    suspend operator fun invoke() {
        // Always routes to onboarding; no completion check is made here despite the name.
        viewModel.navigationChannel.send(NavigationEvent.NavigateToFeature(NavigationRoute.OnBoardingRoute))
    }
}

/**
 * Runs the onboarding routing in viewModelScope.
 */
internal fun BaseVerticalViewModel.checkOnBoardingCompleted() {
    viewModelScope.launch { CheckOnBoardingCompleted1(this@checkOnBoardingCompleted)() }
}
