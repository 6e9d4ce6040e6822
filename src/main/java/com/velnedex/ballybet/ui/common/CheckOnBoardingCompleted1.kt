/*
 * Sends onboarding-route navigation through the view model's navigation channel; invoke suspends
 * until the channel accepts the event.
 */
package com.velnedex.ballybet.ui.common

import com.velnedex.ballybet.shared.models.navigation.NavigationRoute
import uievents.NavigationEvent

internal class CheckOnBoardingCompleted1(private val viewModel: BaseVerticalViewModel) {

    suspend operator fun invoke() {
        viewModel.navigationChannel.send(NavigationEvent.NavigateToFeature(NavigationRoute.OnBoardingRoute))
    }
}
