package com.velnedex.ballybet.features.geolocation.presentation.view

import com.velnedex.ballybet.shared.models.navigation.NavigationRoute
import com.velnedex.ballybet.ui.features.featurenavigator.FeatureNavigatorImpl
import kotlinx.coroutines.flow.FlowCollector
import app.stateselection.NavigationCommand

/**
 * Turns one-off navigation commands into feature navigation launched from the activity.
 */
class UiEffectCollector(private val activity: StateSelectorActivity) : FlowCollector<NavigationCommand> {
    override suspend fun emit(value: NavigationCommand) {
        when (value) {
            is NavigationCommand.NavigateToGalroZa -> {
                // The cast requires the injected navigator to be a FeatureNavigatorImpl; any other
                // implementation throws ClassCastException here.
                val route = NavigationRoute.OnBoardingGalroZaRoute(value.stateNameAbbreviation)
                (activity.featureNavigator as FeatureNavigatorImpl).navigateToFeature(activity, route)
            }

            is NavigationCommand.NavigateToDownloadPartnerApp -> {
                (activity.featureNavigator as FeatureNavigatorImpl).navigateToFeature(activity, NavigationRoute.DownloadPartnerAppRoute(value.configPath))
            }
        }
    }
}
