/*
 * Turns header actions into tracking events and feature navigation. Login, register and balance
 * clicks send an app-header event through NavHeaderTracker, then open a route through its feature
 * navigator with the activity as context. Back uses the nav controller directly, and the
 * bottom-sheet click runs the callback passed in by the caller.
 */
package app.nav

import android.content.Context
import com.velnedex.ballybet.library.trackingcontract.model.FireBaseEventProperty
import com.velnedex.ballybet.shared.models.navigation.NavigationRoute
import com.velnedex.ballybet.ui.common.BaseVerticalActivity
import com.velnedex.ballybet.ui.features.main.view.common.NavHeaderView
import com.velnedex.ballybet.ui.features.main.view.common.NavHeaderView.ActionType

/**
 * Maps header actions to tracking and navigation.
 */
internal class NavHeaderActionHandler(
    private val navigationHandler: NavHeaderTracker,
    activity: BaseVerticalActivity,
    private val displayBottomSheetAction: () -> Unit,
) : NavHeaderView.NavHeaderActionListener {

    /**
     * The activity is kept only as a Context for navigateToFeature.
     */
    private val context: Context = activity

    /**
     * Any action type not matched below is ignored.
     */
    override fun handleAction(type: ActionType) {
        when (type) {
            ActionType.BACK_CLICK -> {
                // Back goes up in the nav controller and sends no tracking event.
                navigationHandler.navController.navigateUp()
            }

            // The tracking event is sent before navigation starts.
            ActionType.LOGIN_CLICK -> {
                navigationHandler.trackNavEvent(
                    eventName = FireBaseEventProperty.EventName.CLICK_LOGIN,
                    label = FireBaseEventProperty.Label.LOGIN,
                )
                val route = NavigationRoute.LoginRoute()
                navigationHandler.featureNavigator.navigateToFeature(context, route)
            }

            // Register tracks a join-now event before opening registration.
            ActionType.REGISTER_CLICK -> {
                navigationHandler.trackNavEvent(
                    eventName = FireBaseEventProperty.EventName.CLICK_JOIN_NOW,
                    label = FireBaseEventProperty.Label.JOIN_NOW,
                )
                navigationHandler.featureNavigator.navigateToFeature(
                    context,
                    NavigationRoute.RegistrationRoute,
                )
            }

            // Balance opens the deposit route.
            ActionType.BALANCE_CLICK -> {
                navigationHandler.trackNavEvent(
                    eventName = FireBaseEventProperty.EventName.CLICK_BALANCE,
                    label = FireBaseEventProperty.Label.BALANCE,
                )
                navigationHandler.featureNavigator.navigateToFeature(
                    context,
                    NavigationRoute.DepositRoute,
                )
            }

            // Dev config navigates without sending any tracking event.
            ActionType.DEV_CONFIG_CLICK -> {
                navigationHandler.featureNavigator.navigateToFeature(
                    context,
                    NavigationRoute.DevConfigRoute,
                )
            }

            // Shows the bottom sheet through the caller's callback and sends no tracking event.
            ActionType.BOTTOM_SHEET_ICON_CLICK -> {
                displayBottomSheetAction()
            }

            // Logo clicks are only tracked and do not navigate.
            ActionType.LOGO_CLICK -> {
                navigationHandler.trackNavEvent(
                    eventName = FireBaseEventProperty.EventName.CLICK_LOGO,
                    label = FireBaseEventProperty.Label.LOGO,
                )
            }

            else -> {}
        }
    }
}
