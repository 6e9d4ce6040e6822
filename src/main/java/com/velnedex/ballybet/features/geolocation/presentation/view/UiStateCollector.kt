/*
 * Draws each screen state from the view model. It first records the state on the activity for the
 * back handler, then replaces the activity's whole Compose content with the matching screen inside
 * BallyTheme. Idle shows a loading screen and asks the view model for the current state. The
 * confirming and selection screens get the view model so they can report user actions.
 */
package com.velnedex.ballybet.features.geolocation.presentation.view

import androidx.activity.compose.setContent
import com.velnedex.ballybet.features.geolocation.presentation.view.component.StateConfirmingLoadingScreen
import com.velnedex.ballybet.features.geolocation.presentation.view.component.StateConfirmingScreen
import com.velnedex.ballybet.features.geolocation.presentation.view.component.StateSelectorScreen
import com.velnedex.ballybet.shared.contracts.main.logoprovider.ProductLogoColor
import com.velnedex.compose.theme.BallyTheme
import kotlinx.coroutines.flow.FlowCollector
import app.stateselection.StateSelectionStatus

internal class UiStateCollector(private val activity: StateSelectorActivity) : FlowCollector<StateSelectionStatus> {
    override suspend fun emit(value: StateSelectionStatus) {
        // This is set before setContent, so the back handler always sees the state now on screen.
        activity.currentState = value
        activity.setContent {
            BallyTheme {
                // There is no else branch, so any other status draws only an empty BallyTheme.
                when {
                    value is StateSelectionStatus.StateIdle -> {
                        StateConfirmingLoadingScreen(logoUrl = activity.logoProvider.buildLogoUrl(ProductLogoColor.WHITE))
                        // This call sits in the composable body, so it runs on every composition
                        // of the idle screen, not once per emission.
                        activity.viewModel.getCurrentState()
                    }

                    value is StateSelectionStatus.StateConfirming ->
                        StateConfirmingScreen(value.geoState, activity.viewModel, logoUrl = activity.logoProvider.buildLogoUrl(ProductLogoColor.WHITE))

                    value is StateSelectionStatus.StateSelection ->
                        StateSelectorScreen(value.input, activity.viewModel) {
                            if ((value as StateSelectionStatus.StateSelection).input.isStandAlone) {
                                activity.finish()
                            } else {
                                activity.viewModel.showConfirmingScreen()
                            }
                        }
                }
            }
        }
    }
}
