/*
 * Turns each navigation command from the view model into a NavigationRoute and starts it through
 * the activity's injected FeatureNavigator, with the activity as the context.
 */
package com.velnedex.ballybet.features.geolocation.presentation.view

import com.velnedex.ballybet.shared.models.navigation.NavigationRoute
import kotlinx.coroutines.flow.FlowCollector
import app.stateselection.NavigationCommand

internal class UiEffectCollector(private val activity: StateSelectorActivity) : FlowCollector<NavigationCommand> {
    override suspend fun emit(value: NavigationCommand) {
        when (value) {
            is NavigationCommand.NavigateToGalroZa -> {
                // The route gets the command's state abbreviation unchanged.
                val route = NavigationRoute.OnBoardingGalroZaRoute(value.stateNameAbbreviation)
                activity.featureNavigator.navigateToFeature(activity, route)
            }

            is NavigationCommand.NavigateToDownloadPartnerApp -> {
                activity.featureNavigator.navigateToFeature(activity, NavigationRoute.DownloadPartnerAppRoute(value.configPath))
            }
        }
    }
}
