/*
 * Routes casino navigation requests, given either as URL strings or as route values, to the in-app
 * NavController graph or to external screens supplied by the SDK. On construction it starts
 * collectors for app navigation events, login state and pending invocations, each through
 * runWithResumed with the lifecycle owner; URLs from the event stream feed navigateToUrl. Routes
 * with an in-graph destination first go through the routing handler's verification, whose failure
 * callbacks may store a deferred navigation in pendingAction. That slot is shared state: it is set
 * by failures, cleared on logout, block or marketing suppression, and consumed once by
 * runPendingAction after login, an invocation signal or a successful location check.
 */
package com.velnedex.ballybet.casino.shared.presentation.navigation.navigator

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptions
import com.velnedex.ballybet.casino.contracts.navigation.CasinoTabType
import com.velnedex.ballybet.casino.contracts.routing.CasinoRouteRequirement
import com.velnedex.ballybet.casino.contracts.routing.RoutingCallbacks
import com.velnedex.ballybet.casino.shared.presentation.navigation.model.CasinoNavigationArgument
import com.velnedex.ballybet.casino.shared.presentation.navigation.model.CasinoNavigationRoute
import com.velnedex.ballybet.casino.shared.presentation.navigation.util.NavigationBundleUtil
import com.velnedex.ballybet.casino.shared.presentation.navigation.util.categoryArgument
import com.velnedex.ballybet.casino.shared.presentation.navigation.util.gameInfoArgument
import com.velnedex.ballybet.casino.shared.presentation.navigation.util.routeArgument
import com.velnedex.ballybet.features.utils.extensions.runWithResumed
import app.resources.util.RegexGroupExtractor
import security.Allowed
import security.Blocked
import security.Checking
import security.VerificationState
import app.config.provider.isSupportedUrl
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging.Logger
import app.navigation5.RouteResolver
import screens.ExternalScreenDestination
import screens.ScreenNavigationApi
import app.sdk.SdkServices
import contracts.routing.RoutingHandler

/**
 * Holds no navigation state besides pendingAction and pendingJob; every navigation call is
 * dispatched onto the lifecycle owner's lifecycleScope.
 */
class CasinoNavigator(
    private val sharedSdk: SdkServices,
    private val internalScreenNavigationAPI: ScreenNavigationApi,
    private val navController: NavController,
    private val lifecycleOwner: LifecycleOwner,
    private val routeVerificationHandler: RoutingHandler,
    private val navigationUtil: RouteResolver,
    private val navigationBundleUtil: NavigationBundleUtil,
    private val context: Context,
) : CasinoRouteNavigator {

    init {
        runWithResumed(lifecycleOwner) {
            internalScreenNavigationAPI.appNavigationEvents().collect { url ->
                navigateToUrl(context, url)
            }
        }

        runWithResumed(lifecycleOwner) {
            // Logging in replays a navigation deferred by the LOGGED_IN requirement, while logging
            // out drops it so it cannot fire in a later session.
            sharedSdk.sessionApi.observeIsLoggedIn().collect { loggedIn ->
                if (loggedIn) {
                    runPendingAction()
                } else {
                    pendingAction = null
                }
            }
        }

        runWithResumed(lifecycleOwner) {
            // Each invocation signal runs the stored action at most once, because runPendingAction
            // clears the slot before invoking it.
            internalScreenNavigationAPI.pendingInvocations().collect {
                runPendingAction()
            }
        }
    }

    /**
     * Checks run in a fixed order: external routes whose path regex matches, then any URL
     * containing "/sports", then in-graph routes known to the resolver, then help or supported
     * links opened as WEB; a URL failing all of these causes no navigation.
     */
    override fun navigateToUrl(context: Context, url: String) {
        // Routes without a destination id are opened outside the casino navigation graph
        val isPJMRoute = CasinoNavigationRoute.ALL_ROUTES.filter { it.destinationId == -1 }.find { data ->
            Regex(data.routeConfig?.path ?: "doNotRouteAnywhere").matches(url) || navigationUtil.matchesRegex(data.routeConfig?.path, url)
        }
        // The matched external route receives the whole URL under its own argumentKey.
        if (isPJMRoute != null) {
            navigateExternally(context, isPJMRoute, mapOf(Pair(isPJMRoute.argumentKey, url)))
        } else if (url.contains("/sports")) {
            sharedSdk.externalScreenNavigationApi.openExternalUrl(url)
        } else if (navigationUtil.hasRoute(url)) {
            // Picks the first in-graph route whose path regex matches the entire URL, or whose
            // path the resolver matches; a null path becomes an empty regex that only matches an
            // empty URL, and no match falls back to NOT_SUPPORTED.
            val routeData: CasinoNavigationRoute = CasinoNavigationRoute.ALL_ROUTES
                .filter { it.destinationId != -1 }
                .find { data ->
                    Regex(data.routeConfig?.path ?: "").matches(url) || navigationUtil.matchesRegex(data.routeConfig?.path, url)
                }
                ?: CasinoNavigationRoute.NOT_SUPPORTED
            lifecycleOwner.lifecycleScope.launch {
                // A null argument, as for LOGIN, NOT_SUPPORTED and unlisted routes, means
                // onSuccess later only switches the tab and skips the in-graph navigation.
                val argument = when (routeData) {
                    CasinoNavigationRoute.CATEGORY,
                    CasinoNavigationRoute.LOBBY_HOME,
                    CasinoNavigationRoute.RECENTLY_PLAYED,
                        -> navigationBundleUtil.categoryArgument(url, routeData)
                    CasinoNavigationRoute.WEB -> navigationBundleUtil.routeArgument(url, routeData)
                    CasinoNavigationRoute.GAME -> navigationBundleUtil.gameInfoArgument(url, routeData)
                    CasinoNavigationRoute.PLAY_GUEST -> navigationBundleUtil.gameInfoArgument(url, routeData)
                    CasinoNavigationRoute.OFFERS -> navigationBundleUtil.routeArgument(url, routeData)
                    CasinoNavigationRoute.OFFER -> CasinoNavigationArgument.OfferInfo(url)
                    CasinoNavigationRoute.OFFER_PAGE -> CasinoNavigationArgument.OfferInfo(url)
                    // The route's own path regex and the URL are passed to the extractor, so the
                    // value comes from that regex's first capture group.
                    CasinoNavigationRoute.GAME_LIST -> CasinoNavigationArgument.LobbyCategory(RegexGroupExtractor().extractFirstGroup(Regex(routeData.routeConfig?.path ?: ""), url))
                    CasinoNavigationRoute.CASINO_IFRAME_WEB -> CasinoNavigationArgument.GameInformation(RegexGroupExtractor().extractFirstGroup(Regex(routeData.routeConfig?.path ?: ""), url))
                    CasinoNavigationRoute.GAME_BY_SLUG, CasinoNavigationRoute.GAME_BY_VENDOR -> CasinoNavigationArgument.GameInformation(RegexGroupExtractor().extractFirstGroup(Regex(routeData.routeConfig?.path ?: ""), url))
                    CasinoNavigationRoute.LOGIN -> null
                    CasinoNavigationRoute.NOT_SUPPORTED -> null
                    else -> null
                }
                val data = mapOf(Pair(routeData.argumentKey, argument))
                // URL-driven navigation selects a tab only for routes that define one, while
                // navigateToRoute callers decide this themselves.
                val hasTabComponent = routeData.tab != null
                satisfyRouteConditionsAndNavigate(context, routeData, data, hasTabComponent)
            }
        } else {
            // Only one leading slash is removed, so "/help/faq" becomes "help/faq" and matches the
            // help check below.
            var removeLeadingSlash = url.removePrefix("/")
            // Help links are opened as WEB with the original, unstripped URL.
            if (removeLeadingSlash.startsWith("help") || (removeLeadingSlash.startsWith("https://help"))) {
                navigateExternally(
                    context,
                    CasinoNavigationRoute.WEB,
                    mapOf(Pair(CasinoNavigationRoute.WEB.argumentKey, url)),
                )
            } else {
                // Strip scheme and host so that only the path is checked for support
                if (removeLeadingSlash.startsWith("https://")) {
                    val regex = Regex("https://[^/]+/(.*)")
                    val matchResult = regex.find(removeLeadingSlash)
                    removeLeadingSlash = matchResult?.groups?.get(1)?.value ?: ""
                }
                val isSupportedUrl = sharedSdk.urlApi.isSupportedUrl(removeLeadingSlash)
                // Unsupported paths fall through with no navigation and no log.
                if (isSupportedUrl) {
                    navigateExternally(
                        context,
                        CasinoNavigationRoute.WEB,
                        mapOf(Pair(CasinoNavigationRoute.WEB.argumentKey, url)),
                    )
                }
            }
        }
    }

    /**
     * A destinationId of -1 marks routes that live outside the casino graph, so they skip route
     * verification entirely.
     */
    override fun navigateToRoute(context: Context, route: CasinoNavigationRoute, data: Map<String, Any?>, shouldSelectCorrectTab: Boolean) {
        if (route.destinationId != -1) {
            satisfyRouteConditionsAndNavigate(context, route, data, shouldSelectCorrectTab)
        } else {
            navigateExternally(context, route, data)
        }
    }
    /**
     * Holds the job running runGeoLocationCheck so its Blocked and Allowed branches can cancel it
     * and end the location collection.
     */
    private var pendingJob: Job? = null

    /**
     * Single slot, so a later verification failure overwrites any earlier deferred navigation.
     */
    private var pendingAction: (() -> Unit)? = null

    /**
     * Reading and clearing before invoking lets the action store a new pendingAction, for example
     * when re-verification fails LOGGED_IN again, without that value being wiped afterwards.
     */
    private fun runPendingAction() {
        val action = pendingAction
        pendingAction = null
        action?.invoke()
    }
    /**
     * The bundle is built once, before launching, and the same args are reused by the retry
     * lambdas below.
     */
    private fun satisfyRouteConditionsAndNavigate(context: Context, route: CasinoNavigationRoute, actionData: Map<String, Any?>, shouldSelectCorrectTab: Boolean) {
        // Each map entry becomes a key-value pair, so every value must be a type bundleOf accepts,
        // or it throws IllegalArgumentException.
        val args = bundleOf(*actionData.toList().toTypedArray())
        lifecycleOwner.lifecycleScope.launch {
            val callbacks = RoutingCallbacks(
                onSuccess = {
                    if (shouldSelectCorrectTab) {
                        // Routes without a tab fall back to HOME when tab selection is requested.
                        sharedSdk.externalScreenNavigationApi.selectTab(route.tab ?: CasinoTabType.HOME)
                    }
                    if (actionData[route.argumentKey] != null) {
                        navigateInternally(route.destinationId, args, route.clearBackStack)
                    }
                },
                onFailure = { requirement: CasinoRouteRequirement ->
                    when (requirement) {
                        CasinoRouteRequirement.LOGGED_IN -> {
                            // Stores a rerun of the whole verification rather than just the
                            // navigation, so any remaining requirements are checked again after
                            // login.
                            pendingAction = {
                                satisfyRouteConditionsAndNavigate(context, route, actionData, shouldSelectCorrectTab)
                            }
                            navigateToRoute(context, CasinoNavigationRoute.LOGIN)
                        }
                        CasinoRouteRequirement.MARKETING_SUPPRESSION -> {
                            // Drops any deferred navigation and opens a fixed destination with an
                            // empty bundle, clearing the back stack.
                            pendingAction = null
                            navigateInternally(2131362179, bundleOf(), true)
                        }
                        CasinoRouteRequirement.GEO_COMPLY -> {
                            // The stored action skips re-verification and runs only once the
                            // Allowed branch's success popup job completes.
                            pendingJob = lifecycleOwner.lifecycleScope.launch { runGeoLocationCheck(context) }
                            pendingAction = {
                                navigateInternally(route.destinationId, args, route.clearBackStack)
                            }
                        }
                        CasinoRouteRequirement.AGE_VERIFICATION -> {
                            pendingAction = { navigateInternally(route.destinationId, args, route.clearBackStack) }
                            // Goes straight through navController with no back-stack options and
                            // no exception handling; the stored navigation waits for a later
                            // runPendingAction call.
                            navController.navigate(2131361877, null, null)
                        }
                        else -> {
                            // Any other requirement is only logged and no navigation happens.
                            val error = Throwable("${route.name} failed to route because ${requirement.name} condition")
                            Logger.forest.error(error)
                        }
                    }
                },
            )
            routeVerificationHandler.verifyRoute(route.routeConfig, callbacks)
        }
    }

    /**
     * Runs inside pendingJob; each emitted state shows its own popup, so a Checking state followed
     * by Allowed shows the progress popup and then the success popup.
     */
    private suspend fun runGeoLocationCheck(context: Context) {
        sharedSdk.securityApi.verifyLocation().collect { result: VerificationState ->
            when (result) {
                is Blocked -> {
                    navigateExternally(
                        context,
                        CasinoNavigationRoute.GEOCOMPLY_POPUP,
                        mapOf(Pair("REASON", result.reason)),
                    )
                    pendingAction = null
                    // Cancelling pendingJob cancels this very collection, so no later states are
                    // handled after a block.
                    pendingJob?.cancel()
                    pendingJob = null
                }

                Checking -> {
                    navigateExternally(
                        context,
                        CasinoNavigationRoute.GEOCOMPLY_IN_PROGRESS_POPUP,
                    )
                }

                Allowed -> {
                    navigateExternally(
                        context,
                        CasinoNavigationRoute.GEOCOMPLY_SUCCESS,
                        onComplete = { runPendingAction() },
                    )
                    // Runs right after launching the success popup, while the pending action still
                    // waits for that popup job to complete.
                    pendingJob?.cancel()
                    pendingJob = null
                }
            }
        }
    }

    /**
     * Reads the URL from the route's argumentKey, "SHOW_WEB_CLOSE_BUTTON" for Web and "REASON" for
     * Popup, defaulting missing values to "" and false.
     */
    private fun navigateExternally(context: Context, route: CasinoNavigationRoute, data: Map<String, Any?> = mapOf(), onComplete: () -> Unit = {}) {
        runWithResumed(lifecycleOwner) {
            val navActionJob = lifecycleOwner.lifecycleScope.launch {
                when (val navAction = route.externalDestination) {
                    // Routes with no external destination only log, yet onComplete still runs when
                    // this job finishes.
                    ExternalScreenDestination.None -> Logger.forest.debugMessage("Navigation action not required")
                    is ExternalScreenDestination.Web -> {
                        sharedSdk.externalScreenNavigationApi.navigateExternal(
                            context,
                            ExternalScreenDestination.Web(
                                data[route.argumentKey] as String? ?: "",
                                data["SHOW_WEB_CLOSE_BUTTON"] as Boolean? ?: false,
                            ),
                        )
                    }
                    is ExternalScreenDestination.Popup -> {
                        sharedSdk.externalScreenNavigationApi.navigateExternal(
                            context,
                            ExternalScreenDestination.Popup(data["REASON"] as String? ?: ""),
                        )
                    }
                    else -> sharedSdk.externalScreenNavigationApi.navigateExternal(context, navAction)
                }
            }
            // Completion handlers also fire on cancellation, so onComplete runs whether the
            // launched job finishes normally or is cancelled.
            navActionJob.invokeOnCompletion { onComplete() }
        }
    }

    private fun navigateInternally(destinationId: Int, args: Bundle?, shouldClearBackstack: Boolean) {
        runWithResumed(lifecycleOwner) {
            // Pops up to the start destination of the current entry's parent graph, falling back
            // to the root graph's start, and keeps that start destination because inclusive is
            // false.
            val navOptions = if (shouldClearBackstack) {
                val currentRoute = navController.currentBackStack.value.lastOrNull()
                val backstackDestinationRouteId = currentRoute?.destination?.parent?.findStartDestination()?.id
                val startDestinationId = backstackDestinationRouteId ?: navController.graph.findStartDestination().id
                NavOptions.Builder().setPopUpTo(startDestinationId, false).build()
            } else {
                null
            }

            try {
                // NavController throws IllegalArgumentException when the destination cannot be
                // reached from the current location; that case is caught and reported.
                navController.navigate(destinationId, args, navOptions)
            } catch (e: IllegalArgumentException) {
                Logger.forest.debugMessage("Casino Navigator exception: $e")
                // Records the back stack as the text after the last "=" of each entry's string
                // form, joined with " - ".
                sharedSdk.trackingHandler.logCrashMessage(
                    navController.currentBackStack.value
                        .map { it.toString().split("=").lastOrNull() }
                        .joinToString(" - "),
                )
            }
        }
    }
}
