/*
 * Builds a table of regex route definitions when started, then sends in-app paths and links to the
 * first definition whose pattern matches the whole path. It runs that definition's requirements
 * through the orchestrator and reports the result through the nullable callbacks of a RouteAction.
 * Links outside the whitelisted domains are handed to intentUtils to open instead of being routed.
 * A one-shot callback set through setNavigationCallback is held until the next login event, which
 * either runs it or drops it. start must run before navigate or handleUrl; until then the table is
 * empty and every path falls through to defaultAction.
 */
package com.velnedex.ballybet.routing

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.login.event.EventFlowType
import app.login.event.LoginFlowEvent
import app.whitelist.WhitelistDomain
import events.EventHandler
import com.velnedex.ballybet.features.utils.extensions.repeatOnLifecycleState
import contracts.RouterContract
import com.velnedex.ballybet.routing.models.RouteAction
import routeresult.RouteCheckResult
import routemodels.RouteDefinition
import com.velnedex.ballybet.routing.models.RouteRequirement
import routing.RouteConfig
import utils.FileUtils
import utils.IntentUtils
import urlutils.UrlUtils
import java.net.URL

class Router(
    fileUtils: FileUtils,
    private val urlUtils: UrlUtils,
    private val intentUtils: IntentUtils,
    private val eventHandler: EventHandler,
    private val routeRuleOrchestrator: RouteRuleOrchestrator,
    private val routesAggregator: RouteConfig,
    private val lifecycleOwner: LifecycleOwner
) : RouterContract {

    /**
     * Whitelist read once at construction and passed to the domain check in handleUrl to decide
     * whether a link is routed in-app or opened externally.
     */
    private val configRoutes: MutableList<WhitelistDomain> =
        fileUtils.loadStringPairs()
    /**
     * Insertion order matters because findRoute returns the first match, so an entry added earlier
     * wins over a later entry that matches the same path.
     */
    private val routes: MutableList<RouteDefinition> = mutableListOf()
    /**
     * Pending post-login callback, replaced by setNavigationCallback and cleared by the login
     * event collector in start.
     */
    private var onNavigationDone: (() -> Unit)? = null

    override fun start() {
        // Index 0 is geo verification and index 1 is logged-in, so take(1) checks geo only,
        // drop(1) checks logged-in only, and reversed() checks logged-in first; with both failing,
        // a reversed route reports LOGGED_IN where rules would report GEO_VERIFICATION.
        val rules = listOf(
            RouteRequirement.GEO_VERIFICATION,
            RouteRequirement.LOGGED_IN
        )

        // These four are added before the provider's routes, so for a path such as "/login", which
        // both this "/?login" entry and the provider's login entry match, this entry is the one
        // used.
        routes.addAll(
            listOf(
                    RouteDefinition(
                        route = "/?login",
                        pattern = "login",
                        rules = rules.take(1) //only geo verification needed for all
                    ),
                    RouteDefinition(
                        route = "/?depositSuccessful/?[-a-zA-Z0-9]*",
                        pattern = "depositSuccessful",
                        rules = null
                    ),
                    RouteDefinition(
                        route = "/?register",
                        pattern = "registration",
                        rules = rules.take(1) //only geo verification needed for all
                    ),
                    RouteDefinition(
                        route = "/?deposit",
                        pattern = "myaccount",
                        rules = rules.take(1) //only geo verification needed for all
                    ),
            )
        )


        // The categorised lists go through the provider, and whatever it returns is appended after
        // the direct routes; each pattern must match the entire path, so "/?login" accepts "login"
        // and "/login" but not "/login/x", and "/r/\\??" accepts "/r/" and "/r/?".
        routes.addAll(
            routesAggregator.webViewRouteProvider.provideRoutes(
                lobbyRoutePattern = listOf(
                    RouteDefinition(
                        route = "/?withdrawInLobby",
                        pattern = "withdrawInLobby",
                        rules = rules.take(1) //only geo verification needed for "deposit" or lobby routes
                    ),
                    RouteDefinition(
                        route = "/?updateBankDetailsInLobby",
                        pattern = "help",
                        rules = rules
                    ),
                    RouteDefinition(
                        route = "/?oxa",
                        pattern = "onboarding",
                        rules = rules.take(1) //only geo verification needed for  "deposit" or lobby routes
                    ),
                    RouteDefinition(
                        route = "/?paymentsLobby",
                        pattern = "paymentsLobby",
                        rules = rules.reversed()
                    ),
                    RouteDefinition(
                        route = "/?paymentHistory",
                        pattern = "paymentHistory",
                        rules = rules.reversed()
                    ),
                    RouteDefinition(
                        route = "/?reward-history",
                        pattern = "rewardhistory",
                        rules = rules.reversed()
                    ),
                    RouteDefinition(
                        route = "/?affordability",
                        pattern = "affordability",
                        rules = rules.drop(1)
                    )
                ),

                loginRoutePattern = listOf(
                    RouteDefinition(
                        route = "/?login",
                        pattern = "login",
                        rules = rules.take(1)
                    ),
                    RouteDefinition(
                        route = "/?quick-login",
                        pattern = "login",
                        rules = rules.reversed()
                    ),
                    RouteDefinition(
                        route = "/?logout/true",
                        pattern = "login",
                        rules = rules.reversed()
                    )
                ),
                myAccountRoutePattern = listOf(
                    RouteDefinition(
                        route = "/?myaccount/?[-a-zA-Z0-9]*",
                        pattern = "myaccount",
                        rules = rules
                    ),
                    RouteDefinition(
                        route = "/?myaccount/managedetails",
                        pattern = "managedetails",
                        rules = rules.reversed()
                    ),
                    RouteDefinition(
                        route = "/?myaccount/accountcooloff",
                        pattern = "accountcooloff",
                        rules = rules.reversed()
                    ),
                    RouteDefinition(
                        route = "/?myaccount/stayingincontrol",
                        pattern = "stayingincontrol",
                        rules = rules.reversed()
                    ),
                    RouteDefinition(
                        route = "/?myaccount/selfexclusion",
                        pattern = "selfexclusion",
                        rules = rules.reversed()
                    ),
                    RouteDefinition(
                        route = "/?account/self-exclusion",
                        pattern = "selfexclusion",
                        rules = rules.reversed()
                    ),
                    RouteDefinition(
                        route = "/?myaccount/depositlimits",
                        pattern = "depositlimits",
                        rules = rules.reversed()
                    ),
                    RouteDefinition(
                        route = "/?myaccount/spendlimits",
                        pattern = "spendlimits",
                        rules = rules.reversed()
                    ),
                    RouteDefinition(
                        route = "/?/?myaccount/activation/.+",
                        pattern = "acountactivation",
                        rules = rules.reversed()
                    ),
                    RouteDefinition(
                        route = "/?email-verification/.+",
                        pattern = "acountactivation",
                        rules = rules.reversed()
                    )
                ),
                accountActivationShareLinks = listOf(
                    RouteDefinition(
                        route = "/r/\\??",
                        pattern = "acountactivationlink",
                        rules = rules.reversed()
                    ),
                    RouteDefinition(
                        route = "//t.mc.",
                        pattern = "acountactivationhost",
                        rules = rules.reversed()
                    ),
                    RouteDefinition(
                        route = "/?gettingstarted/?",
                        pattern = "acountgettingstarted",
                        rules = rules.reversed()
                    )
                ),
                garriRioRoutePattern = listOf(
                    RouteDefinition(
                        route = "/?responsible-gaming(.*)",
                        pattern = "garriRio",
                        rules = rules.take(1)
                    )
                ),
                webRoutePattern = listOf(
                    RouteDefinition(
                        route = "/?terms-of-service",
                        pattern = "terms",
                        rules = null
                    ),
                    RouteDefinition(
                        route = "/?help",
                        pattern = "help",
                        rules = null
                    ),
                    RouteDefinition(
                        route = "/?otp-setup",
                        pattern = "otpSetup",
                        rules = rules.reversed()
                    ),
                    RouteDefinition(
                        route = "/?symezo2",
                        pattern = "symezo",
                        rules = rules.drop(1)
                    ),
                    RouteDefinition(
                        route = "/?symezo",
                        pattern = "symezo",
                        rules = rules.drop(1)
                    )
                )
            )
        )

        // The collector is started through the lifecycle owner's repeatOnLifecycleState helper
        // with STARTED, so the pending callback is consumed only by login events that this
        // collector receives.
        lifecycleOwner.repeatOnLifecycleState(Lifecycle.State.STARTED) {
            eventHandler.flowFor(EventFlowType.LoginEventFlow.instance)
                .collect { event ->
                    if (event is LoginFlowEvent.LoginEvent) {
                        // A cancelled login discards the pending callback without running it, and
                        // a successful one runs it.
                        if (!event.cancelled) {
                            onNavigationDone?.invoke()
                        }
                        // Clearing after either outcome makes the callback fire at most once:
                        // after setNavigationCallback { openDeposit() } and one successful
                        // LoginEvent, openDeposit runs once and later login events do nothing.
                        onNavigationDone = null
                    }
                }
        }
    }

    /**
     * The path is matched exactly as given, with no domain check and no URL resolution, unlike
     * handleUrl.
     */
    override suspend fun navigate(path: String, action: RouteAction) {
        verifyRoute(findRoute(path), action)
    }

    override suspend fun handleUrl(
        link: String,
        currentUrl: URL,
        action: RouteAction
    ) {
        // The link is resolved against the current page, so a relative link can be matched by its
        // path like an absolute one.
        val targetUrl = urlUtils.toAbsoluteUrl(link, currentUrl.toString())

        // Only URLs that pass the whitelist check against configRoutes go through the route table.
        if (urlUtils.isUrlInValidDomains(targetUrl, currentUrl, configRoutes)) {
            verifyRoute(findRoute(targetUrl.path), action)
        } else {
            // Links outside the whitelisted domains skip the requirement checks and the action
            // callbacks entirely.
            intentUtils.openUrl(targetUrl.toString())
        }
    }

    /**
     * Only one callback is held, so a second call before the next login event replaces the first.
     */
    override fun setNavigationCallback(action: () -> Unit) {
        onNavigationDone = action
    }

    private fun findRoute(url: String): RouteDefinition? {
        // A new Regex is compiled from each definition's pattern on every lookup, and the search
        // stops at the first full match; null means no definition matched.
        return routes.firstOrNull { definition ->
            Regex(definition.route).matches(url)
        }
    }

    /**
     * inProgress always runs first, then at most one of defaultAction, success or failure; each is
     * nullable, so a RouteAction without the matching callback does nothing for that outcome.
     */
    private suspend fun verifyRoute(route: RouteDefinition?, action: RouteAction) {
        action.inProgress?.invoke()

        // An unmatched path never reaches the orchestrator and goes to defaultAction.
        if (route == null) {
            action.defaultAction?.invoke()
            return
        }

        // The orchestrator stops at the first blocking requirement, and failure receives that
        // requirement so the caller can respond, for example a login prompt for LOGGED_IN.
        when (val outcome = routeRuleOrchestrator.verifyRule(route)) {
            is RouteCheckResult.Allowed ->
                action.success?.invoke()

            is RouteCheckResult.Blocked ->
                action.failure?.invoke(outcome.requirement)
        }
    }
}
