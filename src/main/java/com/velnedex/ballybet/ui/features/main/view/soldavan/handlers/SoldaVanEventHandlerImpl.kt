/*
 * Turns side-menu actions into navigation and analytics calls. Each entry point reads a key: a
 * relative URL, an event type or a menu title. It then opens a native screen through
 * featureNavigator.navigateToFeature, opens a web view with a fixed path or an environment URL, or
 * records a click through behaviorTrackerHandler. No state is kept between calls, and the only
 * ordering rule is in logout, where the use case is called before the login screen is requested.
 */
package com.velnedex.ballybet.ui.features.main.view.soldavan.handlers

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.environment.EnvironmentProvider
import events.SoldaVanEventHandler
import com.velnedex.ballybet.features.utils.extensions.runWithCreated
import com.velnedex.ballybet.library.trackingcontract.model.EventDetails
import com.velnedex.ballybet.library.trackingcontract.model.FireBaseEventProperty
import com.velnedex.ballybet.shared.models.navigation.LoginNavigationType
import com.velnedex.ballybet.shared.models.navigation.NavigationRoute
import com.velnedex.ballybet.shared.models.navigation.StateSelectorParentScreen
import navigation.FeatureNavigator
import com.velnedex.ballybet.ui.features.main.view.soldavan.models.SoldaVanEventType
import logout.LogoutUseCase
import behavior.BehaviorTrackerHandler

class SoldaVanEventHandlerImpl(
    private val featureNavigator: FeatureNavigator,
    private val lifeCycleOwner: LifecycleOwner,
    private val logoutUseCase: LogoutUseCase,
    private val environmentProvider: EnvironmentProvider,
    private val behaviorTrackerHandler: BehaviorTrackerHandler,
) : SoldaVanEventHandler {
    override fun openRelativeUrl(context: Context, relativeUrl: String, isExternal: Boolean) {
        // Only the exact string "settings" opens the native settings screen and is tracked; any
        // other value, including an empty string, goes to the web view unchanged with the caller's
        // isExternal flag and records no event.
        when (relativeUrl) {
            "settings" -> {
                navigateTo(context, NavigationRoute.SettingsRoute)
                trackGlobalMenuEvent(
                    eventName = FireBaseEventProperty.EventName.CLICK_SETTINGS_DROP_DOWN,
                    eventLabel = FireBaseEventProperty.Label.SETTINGS_DROP_DOWN,
                )
            }

            else -> {
                featureNavigator.navigateToWebView(context, relativeUrl, isExternal)
            }
        }
    }

    override fun trackEvent(
        eventName: FireBaseEventProperty.EventName,
        eventLabel: FireBaseEventProperty.Label,
    ) {
        // Direct tracking goes through the same helper as menu-title tracking, so both share the
        // APP_GLOBAL_MENU category and CLICK action.
        trackGlobalMenuEvent(eventName, eventLabel)
    }

    override fun trackMenuItem(eventTitle: String) {
        // Matching is on the exact title, case and spacing included; a title outside the five
        // keys, for example "history" in lower case, records nothing.
        when (eventTitle) {
            KEY_HISTORY -> {
                trackGlobalMenuEvent(
                    FireBaseEventProperty.EventName.CLICK_HISTORY_DROP_DOWN,
                    FireBaseEventProperty.Label.HISTORY_DROP_DOWN,
                )
            }

            KEY_MY_ACCOUNTS -> {
                trackGlobalMenuEvent(
                    FireBaseEventProperty.EventName.CLICK_MY_ACCOUNT_DROP_DOWN,
                    FireBaseEventProperty.Label.MY_ACCOUNT_DROP_DOWN,
                )
            }

            KEY_ACCOUNT_LIMITS -> {
                trackGlobalMenuEvent(
                    FireBaseEventProperty.EventName.CLICK_ACCOUNT_LIMITS_DROP_DOWN,
                    FireBaseEventProperty.Label.ACCOUNT_LIMITS_DROP_DOWN,
                )
            }

            KEY_TERMS_AND_PRIVACY -> {
                trackGlobalMenuEvent(
                    FireBaseEventProperty.EventName.CLICK_TERMS_AND_PRIVACY_DROP_DOWN,
                    FireBaseEventProperty.Label.TERMS_AND_PRIVACY_DROP_DOWN,
                )
            }

            KEY_PLAY_RESPONSIBLY -> {
                trackGlobalMenuEvent(
                    FireBaseEventProperty.EventName.CLICK_PLAY_RESPONSIBLY_DROP_DOWN,
                    FireBaseEventProperty.Label.PLAY_RESPONSIBLY_DROP_DOWN,
                )
            }
        }
    }

    override fun handleEvent(
        context: Context,
        type: SoldaVanEventType,
        isExternal: Boolean,
        url: String?,
    ) {
        when (type) {
            // MY_DETAILS opens the login route with its default navigation type, while LOGOUT
            // passes OnLogout to that route.
            SoldaVanEventType.MY_DETAILS -> navigateTo(context, NavigationRoute.LoginRoute())

            SoldaVanEventType.LOGOUT ->
                lifeCycleOwner.runWithCreated {
                    logoutUseCase.execute()
                    navigateTo(
                        context,
                        NavigationRoute.LoginRoute(LoginNavigationType.OnLogout),
                    )
                }

            SoldaVanEventType.CHANGE_STATE ->
                navigateTo(context, NavigationRoute.StateSelectionRoute(StateSelectorParentScreen.SIDE_MENU))

            SoldaVanEventType.REGISTRATION -> navigateTo(context, NavigationRoute.RegistrationRoute)

            SoldaVanEventType.CREDIT_DEPOSIT -> navigateTo(context, NavigationRoute.DepositRoute)

            SoldaVanEventType.BALLY_BUCKS_OPT_IN -> {
                navigateTo(context, NavigationRoute.BallyRewardOptInRoute)
            }

            SoldaVanEventType.BALLY_BUCKS_OPT_OUT -> {
                navigateTo(context, NavigationRoute.BallyRewardOptOutRoute)
            }

            SoldaVanEventType.WITHDRAW -> {
                // WITHDRAW, CASHOUT_BET_HISTORY and PAY_VIA_BANK_TRANSFER pass fixed relative
                // paths to the web view and keep the caller's isExternal flag.
                featureNavigator.navigateToWebView(
                    context,
                    "withdrawInLobby",
                    isExternal,
                )
            }

            SoldaVanEventType.CASHOUT_BET_HISTORY -> {
                featureNavigator.navigateToWebView(
                    context,
                    "gamingHistory",
                    isExternal,
                )
            }

            SoldaVanEventType.GAMES -> {
                // GAMES and OPEN_ROUTE use the menu route handler, which takes no context, so
                // isExternal is ignored for both.
                featureNavigator.handleSoldaVanMenuRouteNavigation(route = "category/gratis")
            }

            SoldaVanEventType.ADD_BALANCE -> {
                // The payments URL is read from the active environment on every call, so an
                // environment switch changes the target without rebuilding this handler.
                featureNavigator.navigateToWebView(
                    context,
                    environmentProvider.getActiveEnvironment().paymentsUrl,
                    isExternal,
                )
            }

            SoldaVanEventType.PAY_VIA_BANK_TRANSFER -> {
                featureNavigator.navigateToWebView(
                    context,
                    "responsible-gaming",
                    isExternal,
                )
            }

            SoldaVanEventType.OPEN_ROUTE -> {
                // A null url becomes an empty route instead of skipping navigation, so the route
                // handler decides what an empty route does.
                featureNavigator.handleSoldaVanMenuRouteNavigation(route = url.orEmpty())
            }

            SoldaVanEventType.OPEN_BALLYBUCKS_REWARD -> {
                navigateTo(context, NavigationRoute.BallyBucksRoute)
            }

            // Help and the deposit funds guide open the environment's help centre.
            SoldaVanEventType.HELP, SoldaVanEventType.DFG -> {
                featureNavigator.navigateToWebView(
                    context,
                    environmentProvider.getActiveEnvironment().helpUrl,
                    isExternal,
                )
            }
        }
    }

    /**
     * All native screens go through this one helper, so the navigator call for features lives in a
     * single place.
     */
    private fun navigateTo(context: Context, route: NavigationRoute) {
        featureNavigator.navigateToFeature(context, route)
    }

    private fun trackGlobalMenuEvent(
        eventName: FireBaseEventProperty.EventName,
        eventLabel: FireBaseEventProperty.Label,
    ) {
        // Every tracked click shares the APP_GLOBAL_MENU category and CLICK action, and only the
        // event name and label vary per call.
        behaviorTrackerHandler.trackEvent(
            eventName = eventName,
            eventDetails =
                EventDetails(
                    category = FireBaseEventProperty.Category.APP_GLOBAL_MENU,
                    action = FireBaseEventProperty.Action.CLICK,
                    label = eventLabel,
                ),
        )
    }

    companion object {
        /**
         * Each value must match the menu title passed to trackMenuItem character for character, or
         * that item's click is not tracked.
         */
        private const val KEY_HISTORY = "History"
        private const val KEY_MY_ACCOUNTS = "My Account"
        private const val KEY_ACCOUNT_LIMITS = "Account Limits"
        private const val KEY_TERMS_AND_PRIVACY = "Terms & Privacy"
        private const val KEY_PLAY_RESPONSIBLY = "Play Responsibly"
    }
}
