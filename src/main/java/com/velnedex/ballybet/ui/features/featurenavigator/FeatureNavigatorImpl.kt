/*
 * Turns navigation requests into Android activity launches, and some of those requests first pass
 * a router check. Each NavigationRoute case in navigateToFeature either opens its activity
 * directly through the intent wrapper or launches a coroutine in the lifecycle scope. That
 * coroutine asks the router to navigate or to handle a URL, with a RouteAction that says what to
 * do on success or on failure. A failed GEO_VERIFICATION requirement leads to the geo-verification
 * screen. A failed LOGGED_IN requirement opens login and registers a router navigation callback
 * that continues the original target later. Web destinations all end in either WebViewActivity or
 * a feature-specific activity, chosen by the fallback passed to launchWebView.
 */
package com.velnedex.ballybet.ui.features.featurenavigator

import behavior.BehaviorTrackerHandler
import intents.IntentWrapper
import intents.IntentWrapperImpl
import contracts.RouterContract
import navigation.FeatureNavigator
import deposits.QuickDepositRouteProvider
import cookies.CookieManager2
import android.content.Context
import android.content.Intent
import androidx.lifecycle.LifecycleCoroutineScope
import app.common.model.RemoteFeatureConfigurationProvider
import app.environment.EnvironmentProvider
import app.login.event.EventFlowType
import app.login.event.LoginFlowEvent
import com.velnedex.ballybet.core.ui.webview.WebViewActivity
import com.velnedex.ballybet.features.account.presentation.view.LoginActivity
import com.velnedex.ballybet.features.ballyrewardhub.webview.BallyIxvoNexActivity
import com.velnedex.ballybet.features.cookie_consent.presentation.CookieConsentPopupActivity
import com.velnedex.ballybet.features.cookie_consent.presentation.managecookies.ManageCookiesPopupActivity
import com.velnedex.ballybet.features.devconfig.DevConfigActivity
import com.velnedex.ballybet.features.geolocation.presentation.view.DownloadPartnerAppActivity
import com.velnedex.ballybet.features.geolocation.presentation.view.GeoVerificationActivity
import com.velnedex.ballybet.features.geolocation.presentation.view.StateSelectorActivity
import com.velnedex.ballybet.features.onboarding.view.OnBoardingActivity
import com.velnedex.ballybet.features.onboarding.view.galroza.GalroZaActivity
import com.velnedex.ballybet.features.otpsetup.presentation.OtpSetupWebViewActivity
import com.velnedex.ballybet.features.registration.presentation.view.RegistrationActivity
import com.velnedex.ballybet.features.settings.presentation.accountsettings.views.AccountSettingsActivity
import com.velnedex.ballybet.library.trackingcontract.model.EventDetails
import com.velnedex.ballybet.library.trackingcontract.model.FireBaseEventProperty
import com.velnedex.ballybet.routing.models.RouteAction
import com.velnedex.ballybet.routing.models.RouteRequirement
import com.velnedex.ballybet.shared.models.navigation.NavigationRoute
import com.velnedex.ballybet.ui.features.casino.view.CasinoActivity
import com.velnedex.ballybet.ui.features.sports.view.SportsActivity
import events.EventHandler
import kotlinx.coroutines.launch
import logging.Logger
import java.net.URL

class FeatureNavigatorImpl(
    private val router: RouterContract,
    private val environmentProvider: EnvironmentProvider,
    private val cookiesManager: CookieManager2,
    private val eventHandler: EventHandler,
    intentWrapper: IntentWrapperImpl,
    private val behaviorTrackerHandler: BehaviorTrackerHandler,
    private val quickDepositNavigationMapper: QuickDepositRouteProvider,
    private val lifecycleScope: LifecycleCoroutineScope,
    private val remoteFeatureConfigurationProvider: RemoteFeatureConfigurationProvider,
) : FeatureNavigator {
    /**
     * Holds the concrete wrapper under the IntentWrapper interface type, so every launch below
     * goes through the interface.
     */
    private val intentWrapper: IntentWrapper = intentWrapper

    /**
     * Emits the menu route on the SoldaVanMenuNavEvent flow instead of navigating itself. It runs
     * in lifecycleScope, so the call returns at once and the emit is cancelled if the owning
     * lifecycle is destroyed first.
     */
    override fun handleSoldaVanMenuRouteNavigation(route: String) {
        lifecycleScope.launch {
            eventHandler.emit(
                LoginFlowEvent.SoldaVanMenuNavEvent(route),
                EventFlowType.SoldaVanMenuNavEventFlow.instance
            )
        }
    }

    /**
     * Dispatches on the route type. Routes that need router approval (login, registration,
     * deposit, OTP setup) act asynchronously, so this method returns before any activity opens.
     * Unmatched types are only logged.
     */
    override fun navigateToFeature(
        context: Context,
        type: NavigationRoute,
    ) {
        Logger.debugMessage("FeatureNavigatorImpl: navigateToFeature $type")
        when (type) {
            is NavigationRoute.LoginRoute -> {
                // The LoginActivity launch happens only after the router accepts LOGIN_PATH. On
                // success, cookies are cleared before the activity opens. SINGLE_TOP plus
                // CLEAR_TOP reuse an existing LoginActivity and finish the activities above it
                // instead of stacking a second copy.
                lifecycleScope.launch {
                    router.navigate(
                        NavigationRoute.LoginRoute.LOGIN_PATH,
                        RouteAction(
                            success = {
                                Logger.debugMessage("FeatureNavigatorImpl: clearCookies in FeatureNavigator")
                                cookiesManager.clearCookies()
                                intentWrapper.openActivity(
                                    context = context,
                                    activityClass = LoginActivity::class.java,
                                    arguments = mapOf(
                                        "LOGIN_STATE" to type.type,
                                    ),
                                    flags = listOf(
                                        Intent.FLAG_ACTIVITY_SINGLE_TOP,
                                        Intent.FLAG_ACTIVITY_CLEAR_TOP
                                    )
                                )
                            },
                            failure = {
                                when (it) {
                                    // A missing geo verification recurses into this method with
                                    // GeoVerificationRoute(true). Every other failed requirement
                                    // is dropped silently, so nothing opens.
                                    RouteRequirement.GEO_VERIFICATION -> navigateToFeature(
                                        context,
                                        NavigationRoute.GeoVerificationRoute(true)
                                    )

                                    else -> {}
                                }
                            }
                        )
                    )
                }
            }
            is NavigationRoute.StateSelectionRoute -> intentWrapper.openActivity(
                context = context,
                activityClass = StateSelectorActivity::class.java,
                arguments = mapOf(
                    "state_selector_key" to type.initialStateSelectorParentScreen.name,
                )
            )

            is NavigationRoute.DownloadPartnerAppRoute -> intentWrapper.openActivity(
                context = context,
                activityClass = DownloadPartnerAppActivity::class.java,
                arguments = mapOf("download_partner_app_config" to type.configurationPath)
            )

            is NavigationRoute.GeoVerificationRoute -> intentWrapper.openActivity(
                context = context,
                activityClass = GeoVerificationActivity::class.java,
                arguments = mapOf("ROUTE_TO_MAIN_UPON_COMPLETION" to type.routeToMainUponCompletion)
            )

            // Registration opens only after the router approves the path. The remote config then
            // picks the native RegistrationActivity or the web view for the same path. The step-1
            // view event is tracked after either branch, never on failure.
            NavigationRoute.RegistrationRoute -> {
                lifecycleScope.launch {
                    router.navigate(
                        path = "oxa",
                        routeAction = RouteAction(
                            success = {
                                if (remoteFeatureConfigurationProvider.isNativeRegistration()) {
                                    intentWrapper.openActivity(
                                        context = context,
                                        activityClass = RegistrationActivity::class.java
                                    )
                                } else {
                                    openWebViewActivity(
                                        context = context,
                                        url = "oxa",
                                        showCloseHeader = false
                                    )
                                }
                                behaviorTrackerHandler.trackEvent(
                                    FireBaseEventProperty.EventName.VIEW_REGISTRATION_STEP_1,
                                    EventDetails(
                                        category = FireBaseEventProperty.Category.APP_REGISTRATION,
                                        action = FireBaseEventProperty.Action.VIEW,
                                        label = FireBaseEventProperty.Label.REGISTRATION_STEP_1
                                    )
                                )
                            },
                            failure = {
                                when (it) {
                                    // Same recovery as login: geo verification is opened with
                                    // routeToMainUponCompletion set to true, and other
                                    // requirements are ignored.
                                    RouteRequirement.GEO_VERIFICATION -> navigateToFeature(
                                        context = context,
                                        type = NavigationRoute.GeoVerificationRoute(true)
                                    )

                                    else -> {}
                                }
                            }
                        )
                    )
                }
            }

            // Sends the user to a deposit web view whose URL comes from the quick-deposit
            // provider.
            NavigationRoute.DepositRoute -> {
                // The route is resolved synchronously on the caller's thread before the router
                // check. The provider is therefore called even when the router later rejects the
                // request.
                val route = quickDepositNavigationMapper.quickDepositRoute()

                lifecycleScope.launch {
                    router.navigate(
                        path = "paymentsLobby",
                        routeAction = RouteAction(
                            success = {
                                openWebViewActivity(
                                    context = context,
                                    url = route.path,
                                    showCloseHeader = false
                                )
                            },
                            failure = {
                                when (it) {
                                    // If the user is not logged in, login is opened first and a
                                    // navigation callback is registered. When the router later
                                    // fires it, the web view opens with the literal path
                                    // "paymentsLobby", not route.path.
                                    RouteRequirement.LOGGED_IN -> {
                                        //route to login screen
                                        navigateToFeature(
                                            context,
                                            NavigationRoute.LoginRoute()
                                        )
                                        //wait until page is navigated
                                        router.setNavigationCallback {
                                            //open the payments lobby once navigated to login page
                                            openWebViewActivity(
                                                context = context,
                                                url = "paymentsLobby",
                                                showCloseHeader = false
                                            )
                                        }
                                    }

                                    else -> {}
                                }
                            }
                        )
                    )
                }
            }

            // This case and the next three open their activity directly, with no router check and
            // no arguments.
            NavigationRoute.OnBoardingRoute -> intentWrapper.openActivity(
                context = context,
                activityClass = OnBoardingActivity::class.java
            )

            NavigationRoute.DevConfigRoute -> intentWrapper.openActivity(
                context = context,
                activityClass = DevConfigActivity::class.java
            )

            NavigationRoute.CasinoRoute -> intentWrapper.openActivity(
                context = context,
                activityClass = CasinoActivity::class.java
            )

            NavigationRoute.SettingsRoute -> intentWrapper.openActivity(
                context = context,
                activityClass = AccountSettingsActivity::class.java
            )

            is NavigationRoute.OnBoardingGalroZaRoute -> intentWrapper.openActivity(
                context = context,
                activityClass = GalroZaActivity::class.java,
                arguments = mapOf("vertical_selection_key" to type.stateNameAbbreviation)
            )

            // The opt-out and opt-in routes open the same reward activity and differ only in the
            // path passed as the bally_reward_key argument.
            NavigationRoute.BallyRewardOptOutRoute -> navigateToBallyIxvoNex(
                context,
                NavigationRoute.BallyRewardOptOutRoute.path
            )

            NavigationRoute.BallyRewardOptInRoute -> navigateToBallyIxvoNex(
                context,
                NavigationRoute.BallyRewardOptInRoute.path
            )

            // Passing null makes navigateToBallyIxvoNex send no argument map at all, so the
            // activity receives no bally_reward_key.
            NavigationRoute.BallyBucksRoute -> navigateToBallyIxvoNex(
                context,
                null
            )

            // Lets the router resolve the OTP path against the default environment URL. The
            // fallback opens OtpSetupWebViewActivity with the same path, and it runs on router
            // success, on the default action, or after login via the navigation callback.
            NavigationRoute.OtpSetupRoute -> {
                launchWebView(
                    url = NavigationRoute.OtpSetupRoute.path,
                    environmentUrl = environmentProvider.getDefaultUrl(),
                    fallback = {
                        intentWrapper.openActivity(
                            context = context,
                            activityClass = OtpSetupWebViewActivity::class.java,
                            arguments = mapOf("otp_setup_key" to NavigationRoute.OtpSetupRoute.path)
                        )
                    },
                    context
                )
            }

            is NavigationRoute.CookieConsentRoute -> intentWrapper.openActivity(
                context = context,
                activityClass = CookieConsentPopupActivity::class.java,
                arguments = mapOf("SHOULD_FORCE_POPUP" to type.shouldForce)
            )

            // Direct launches with no arguments.
            NavigationRoute.ManageCookieRoute -> intentWrapper.openActivity(
                context = context,
                activityClass = ManageCookiesPopupActivity::class.java
            )

            NavigationRoute.SportsRoute -> intentWrapper.openActivity(
                context = context,
                activityClass = SportsActivity::class.java
            )

            else -> Logger.debugMessage("FeatureNavigatorImpl: Unknown screen type....")
        }
    }

    /**
     * Routes an arbitrary link through the router so that login or geo requirements are enforced.
     * Once the link is allowed, or when no route matches, it opens in the plain web view with the
     * caller's header choice.
     */
    override fun navigateToWebView(context: Context, link: String, showCloseHeader: Boolean) {
        launchWebView(
            url = link,
            environmentUrl = environmentProvider.getDefaultUrl(),
            fallback = {
                //fallback - just open the given link in web view
                openWebViewActivity(context = context, url = link, showCloseHeader = showCloseHeader)
            },
            context = context
        )
    }

    /**
     * Shared launcher for WebViewActivity. The URL and header flag travel as intent extras.
     * FLAG_ACTIVITY_NEW_TASK lets Android start the activity from a Context that is not an
     * Activity, which it otherwise rejects.
     */
    private fun openWebViewActivity(context: Context, url: String, showCloseHeader: Boolean) {
        intentWrapper.openActivity(
            context = context,
            activityClass = WebViewActivity::class.java,
            arguments = mapOf(
                "WEBVIEW_EVENT" to url,
                "SHOW_CLOSE_BUTTON" to showCloseHeader
            ),
            flags = listOf(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    /**
     * Reward screens share one activity. A null endPath yields a null argument map instead of an
     * empty one.
     */
    private fun navigateToBallyIxvoNex(context: Context, endPath: String?) {
        intentWrapper.openActivity(
            context = context,
            activityClass = BallyIxvoNexActivity::class.java,
            arguments = endPath?.let { mapOf("bally_reward_key" to it) }
        )
    }

    /**
     * Central URL handling for web destinations. The fallback is the single action that finally
     * shows content. It runs when the router accepts the URL, when no predefined route matches, or
     * later through the navigation callback once login completes.
     */
    private fun launchWebView(
        url: String,
        environmentUrl: String,
        fallback: () -> Unit,
        context: Context,
    ) {
        // URL(environmentUrl) throws MalformedURLException for an unparseable string. Because that
        // happens inside the launched coroutine, the error surfaces there rather than at the
        // caller.
        lifecycleScope.launch {
            router.handleUrl(
                url = url,
                environmentUrl = URL(environmentUrl),
                routeAction = RouteAction(
                    success = {
                        fallback()
                    },
                    failure = {
                        when (it) {
                            // Opens login now and defers the fallback. The router invokes the
                            // callback after its navigation completes, so the requested URL opens
                            // once the user has logged in.
                            RouteRequirement.LOGGED_IN -> {
                                //route to login screen
                                navigateToFeature(
                                    context,
                                    NavigationRoute.LoginRoute()
                                )
                                //wait until page is navigated
                                router.setNavigationCallback {
                                    //go to the url after once navigated to login page
                                    fallback()
                                }
                            }

                            // Geo-verification failures open that screen instead, with no callback
                            // registered. The original URL is not reopened afterwards by this
                            // code, and other requirements do nothing.
                            RouteRequirement.GEO_VERIFICATION -> navigateToFeature(
                                context,
                                NavigationRoute.GeoVerificationRoute(true)
                            )

                            else -> {}
                        }
                    },
                    {},
                    defaultAction = {
                        //url did not match predefined routes, use web view
                        Logger.debugMessage("FeatureNavigatorImpl: Cannot find any matching Route")
                        fallback()
                    }
                )
            )
        }
    }
}
